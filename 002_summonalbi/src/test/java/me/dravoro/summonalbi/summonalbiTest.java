/*
 * Loads the plug-in from target/classes through StandInServer, dispatches its commands as a player
 * or the console, and checks the world's dragons and the console's broadcast lines. In these tests
 * every announcement ends in a yellow "!". The family command must finish spawning all eleven
 * dragons before dispatch returns, since no test turns the scheduler.
 */
package me.dravoro.summonalbi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class summonalbiTest {
    /**
     * All eleven names in the order both the dragons and their announcements are expected.
     */
    private static final List<String> FAMILY = List.of("Cousin of Albi", "Mother of Albi", "Daddy of Albi",
            "Grandma of Albi", "Grandpa of Albi", "Son of Albi", "Albi 2.0", "Albert", "Alby", "Al", "Just A");

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final World world = new World();
    private StandInServer server;

    @BeforeEach
    void loadPart() throws Exception {
        // A new server per test, writing to this instance's own buffer, so broadcasts stay within
        // one test.
        server = new StandInServer(Path.of("target/classes"), new PrintStream(console, true, StandardCharsets.UTF_8));
    }

    /**
     * Called with no permissions, this gives a player who may use none of the commands.
     */
    private Player steve(String... permissions) {
        return new Player("Steve", new Location(world, 3, 64, -7), Set.of(permissions));
    }

    private List<String> broadcasts() {
        // Splits the captured UTF-8 text into lines, one per broadcast.
        return console.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static List<String> names(World of) {
        // Unnamed entities map to null, so they still appear in the list.
        return of.getEntities().stream().map(Entity::getCustomName).toList();
    }

    private static Entity dragon(World in, String name) {
        Entity dragon = in.spawnEntity(new Location(in, 0, 64, 0), EntityType.ENDER_DRAGON);
        dragon.setCustomName(name);
        return dragon;
    }

    @Test
    void spawnalbiSpawnsAlbiAtThePlayerAndAnnouncesIt() {
        Player steve = steve("albiabuse.spawnalbi");
        server.dispatch(steve, "/spawnalbi");
        assertEquals(List.of("§aAlbi the Dragon"), names(world));
        Entity albi = world.getEntities().get(0);
        assertInstanceOf(EnderDragon.class, albi);
        assertEquals(steve.getLocation(), albi.getLocation());
        // The green code appears twice: once from the message and once from the custom name. The
        // line then ends with the yellow "!".
        assertEquals(List.of("§cSteve§e spawned §a§aAlbi the Dragon§e!"), broadcasts());
    }

    @Test
    void killalbiRemovesOnlyTheNamedDragonsInThePlayersWorld() {
        World elsewhere = new World();
        dragon(world, "§aAlbi the Dragon");
        Entity unnamed = dragon(world, null);
        dragon(world, "§aAlbert");
        Entity away = dragon(elsewhere, "§aAlby");
        server.dispatch(steve("albiabuse.killalbi"), "/killalbi");
        // Only named dragons in Steve's world are removed; the unnamed one and the one in the
        // other world remain.
        assertEquals(List.of(unnamed), world.getEntities());
        assertEquals(List.of(away), elsewhere.getEntities());
        assertEquals(List.of("§cSteve§e killed §a§aAlbi the Dragon§e!", "§cSteve§e killed §a§aAlbert§e!"), broadcasts());
    }

    @Test
    void spawnalbifamilySpawnsAllElevenBeforeItReturns() {
        server.dispatch(steve("albiabuse.spawnalbifamily"), "/spawnalbifamily");
        // The world is checked straight after dispatch, so every spawn has to happen in that call.
        List<String> expected = FAMILY.stream().map(name -> "§a" + name).toList();
        assertEquals(expected, names(world));
        assertEquals(expected.stream().map(name -> "§cSteve§e spawned §a" + name + "§e!").toList(), broadcasts());
    }

    @Test
    void aPlayerWithoutThePermissionsOrTheConsoleSpawnsKillsAndAnnouncesNothing() {
        Entity albi = dragon(world, "§aAlbi the Dragon");
        // A one-method sender that is not a Player, just as a command typed at the console would
        // be.
        CommandSender fromConsole = () -> "CONSOLE";
        for (CommandSender sender : List.of(steve(), fromConsole)) {
            server.dispatch(sender, "/spawnalbi");
            server.dispatch(sender, "/killalbi");
            server.dispatch(sender, "/spawnalbifamily");
        }
        // The only entity left is the dragon spawned before the commands ran.
        assertEquals(List.of(albi), world.getEntities());
        assertEquals(List.of(), broadcasts());
    }
}
