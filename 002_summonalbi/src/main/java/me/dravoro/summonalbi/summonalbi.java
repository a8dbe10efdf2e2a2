package me.dravoro.summonalbi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Handles the spawnalbi, killalbi and spawnalbifamily commands. Each is gated by its own albiabuse
 * permission.
 */
public class summonalbi extends JavaPlugin {
    /**
     * The command name is matched without regard to case, and the args are never read.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // A console or command-block sender has no world or location.
        // Returning false makes Bukkit send the sender the command's usage text from plugin.yml.
        if(!(sender instanceof Player)) {
            return false;
        }
        // Every command below takes its world, location, name and permissions from this player.
        Player p = (Player) sender;

        //spawn a single dragon
        if(cmd.getName().equalsIgnoreCase("spawnalbi")) {
            // Without the permission nothing happens and no message is sent.
            if (p.hasPermission("albiabuse.spawnalbi")) {
                Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                // The name starts with a green colour code, and killalbi later broadcasts this
                // same string.
                entity.setCustomName(ChatColor.GREEN + "Albi the Dragon");
                // getName returns the custom name once one is set, so the broadcast shows the
                // green name.
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity.getName() + ChatColor.YELLOW + "!");
            }
        }
        //then, the kill part
        if(cmd.getName().equalsIgnoreCase("killalbi")) {
            if (p.hasPermission("albiabuse.killalbi")) {
                // Only the sender's current world is searched. Dragons in other worlds are
                // untouched.
                for (Entity entity : p.getWorld().getEntities()) { //Grab all the entities in the player's world.
                    if(entity instanceof EnderDragon) { //If the entity is an ender dragon then...
                        String customName = entity.getCustomName(); //get the custom name
                        // Any ender dragon in the world with a custom name is removed, whichever
                        // dragons this plugin spawned and whichever it did not. Unnamed dragons
                        // are left alone.
                        if (customName != null) { //If its custom name is not null then..
                            entity.remove(); // Removes the Ender Dragon
                            // One broadcast goes out per removed dragon, so the message count
                            // equals the number of named dragons found, which may be zero.
                            Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " killed " + ChatColor.GREEN + customName + ChatColor.YELLOW + "!");
                        }
                    }
                }
            }
        }


        //spawn the whole family, one dragon after another
        if(cmd.getName().equalsIgnoreCase("spawnalbifamily")) {
            // Eleven dragons are spawned at the player's location, each named and announced before
            // the next pause.
            if (p.hasPermission("albiabuse.spawnalbifamily")) {
                //Spawn the cousin
                Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity.setCustomName(ChatColor.GREEN + "Cousin of Albi");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity.getName() + ChatColor.YELLOW + "!");
                try {
                    // Each pause sleeps the thread running the command for 180 ms. Ten pauses sit
                    // between eleven spawns, so one command holds that thread for about 10 × 180 =
                    // 1800 ms before it returns.
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    // An interrupt is only printed. Spawning goes on with the next dragon without
                    // the pause.
                    e.printStackTrace();
                }
                //Spawn the mother
                Entity entity1 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity1.setCustomName(ChatColor.GREEN + "Mother of Albi");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity1.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn the daddy
                Entity entity2 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity2.setCustomName(ChatColor.GREEN + "Daddy of Albi");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity2.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn the grandma
                Entity entity3 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity3.setCustomName(ChatColor.GREEN + "Grandma of Albi");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity3.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn the grandpa
                Entity entity4 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity4.setCustomName(ChatColor.GREEN + "Grandpa of Albi");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity4.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn the son
                Entity entity5 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity5.setCustomName(ChatColor.GREEN + "Son of Albi");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity5.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn albi 2.0
                Entity entity6 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity6.setCustomName(ChatColor.GREEN + "Albi 2.0");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity6.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn albert
                Entity entity7 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity7.setCustomName(ChatColor.GREEN + "Albert");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity7.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn alby
                Entity entity8 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity8.setCustomName(ChatColor.GREEN + "Alby");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity8.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn al
                Entity entity9 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                entity9.setCustomName(ChatColor.GREEN + "Al");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity9.getName() + ChatColor.YELLOW + "!");
                try {
                    Thread.sleep(180L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //spawn justa
                Entity entity10 = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON); // Spawn entity, in this case a ender dragon.
                // The last dragon has no pause after it, so the command ends right after this
                // broadcast.
                entity10.setCustomName(ChatColor.GREEN + "Just A");
                Bukkit.broadcastMessage(ChatColor.RED + p.getName() + ChatColor.YELLOW + " spawned " + ChatColor.GREEN + entity10.getName() + ChatColor.YELLOW + "!");
            }
        }
        // The command was handled, so Bukkit sends no usage text.
        return true;
    }
}
