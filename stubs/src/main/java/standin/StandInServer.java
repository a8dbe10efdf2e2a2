// Stand-in for the Minecraft server that hosts a plug-in (see README.md): it loads one plug-in's jar
// by its plugin.yml, puts one player in one world, and lets that player type commands.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static final long TICK_MILLIS = 50;

    private final PrintStream console;
    private final Server server;
    private final JavaPlugin plugin;
    private final Map<String, Command> commands = new HashMap<>();

    /** Loads the plug-in in the jar (or classes folder) by its plugin.yml, and registers its commands. */
    @SuppressWarnings("unchecked")
    public StandInServer(Path pluginJar, PrintStream console) throws Exception {
        this.console = console;
        server = new Server(console);
        Bukkit.setServer(server);
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toUri().toURL()},
                StandInServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name.toLowerCase(Locale.ROOT), new Command(name));
        }
    }

    public BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    /** Runs a line a player or the console typed, "/name args...". */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            console.println("Unknown command: /" + words[0]);
            return;
        }
        plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Arguments: the plug-in's jar, the player's name, then the permissions the player holds. */
    public static void main(String[] args) throws Exception {
        PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer host = new StandInServer(Path.of(args[0]), console);
        Player player = new Player(args[1], new Location(new World(), 0, 64, 0),
                Set.copyOf(Arrays.asList(args).subList(2, args.length)));

        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        AtomicBoolean inputEnded = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    typed.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            inputEnded.set(true);
        });
        reader.setDaemon(true);
        reader.start();

        // The main thread: commands typed since the last tick, then the tick, 20 ticks a second.
        while (true) {
            long nextTick = System.currentTimeMillis() + TICK_MILLIS;
            boolean ended = inputEnded.get();
            for (String line = typed.poll(); line != null; line = typed.poll()) {
                if (!line.isBlank()) {
                    host.dispatch(player, line);
                }
            }
            host.getScheduler().tick();
            if (ended && !host.getScheduler().hasPendingTasks()) {
                return;
            }
            Thread.sleep(Math.max(0, nextTick - System.currentTimeMillis()));
        }
    }
}
