/*
 * Lets a player spawn custom-named ender dragons where they stand, or remove every named dragon in
 * their world, and announces each action to the whole server. All work happens in onCommand, which
 * picks a branch by command name and the sender's permission. The family command spawns one dragon
 * at once and queues ten more on the server scheduler at 20-tick steps. No state is kept between
 * calls: each delayed task holds its own reference to the player and sender.
 */
package me.dravoro.summonalbi;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * As a JavaPlugin, this class receives the commands registered to the plugin through onCommand
 * unless another executor is set for them.
 */
public class summonalbi extends JavaPlugin implements Listener {
	
	/**
	 * Returns false only for a non-player sender. Every other call returns true, even when the
	 * name matches no branch or the permission check fails.
	 */
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {


		// Every command here assumes the sender is a player. A console or command-block sender
		// is turned away before any command name is checked, and Bukkit sends it the usage text.
		if(!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player)sender;
		// Names are compared case-insensitively. Without the permission, the branch is skipped and
		// the method still returns true, so the player gets neither a denial nor the usage text.
		if(cmd.getName().equalsIgnoreCase("spawnalbi") && p.hasPermission("albiabuse.spawnalbi")) {

			// The dragon spawns in the player's world at their current position. The name is
			// stored with a green colour code, so getCustomName returns that prefixed text for the
			// broadcast.
			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
			entity.setCustomName(ChatColor.GREEN+"Albi the Dragon");
			

			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

			
		}
		if(cmd.getName().equalsIgnoreCase("killalbi") && p.hasPermission("albiabuse.killalbi")) {

			// Only the player's own world is scanned. A dragon with any custom name qualifies,
			// however it came to exist.
			List<Entity> entList = p.getWorld().getEntities();

			// only named dragons are removed
			for(Entity current : entList){
			    if(current instanceof EnderDragon){
			        String customName  =  current.getCustomName();
			        if(customName != null){
			            current.remove();
			            // One message is sent per removed dragon, after its removal. For example,
			            // three named dragons give three broadcasts. translateAlternateColorCodes
			            // also turns any '&' codes in a dragon's name into colours.
			            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" killed "+ChatColor.GREEN+current.getCustomName()));
			        }
			    }
			}
			
		}
		// Spawns the first dragon now and queues ten more at 20, 40, … 200 ticks, for eleven
		// dragons in all.
		if(cmd.getName().equalsIgnoreCase("spawnalbifamily") && p.hasPermission("albiabuse.spawnalbifamily")) {

			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
			entity.setCustomName(ChatColor.GREEN+"Cousin of Albi");
			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

			BukkitScheduler scheduler = getServer().getScheduler();
			// The delay is 20 ticks, about one second at the normal rate of 20 ticks per second. A
			// sync task runs on the main server thread, where world changes are allowed. The
			// location is read when the task runs, so each dragon appears wherever the player is
			// at that moment.
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Mother of Albi");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 20);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Daddy of Albi");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 40);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Grandma of Albi");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 60);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Grandpa of Albi");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 80);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Son of Albi");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 100);
			
			// At 120 ticks this is the sixth queued dragon, about six seconds after the command.
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Albi 2.0");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 120);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Albert");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 140);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Alby");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 160);
			
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Al");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 180);
			
			// The last task fires at 200 ticks, about ten seconds in. Running the command again
			// queues a second, independent set of ten tasks.
			scheduler.scheduleSyncDelayedTask(this, new Runnable() {
	            public void run() {
	    			Entity entity = p.getWorld().spawnEntity(p.getLocation(), EntityType.ENDER_DRAGON);
	    			entity.setCustomName(ChatColor.GREEN+"Just A");
	    			Bukkit.broadcastMessage(ChatColor.RED+sender.getName()+ ChatColor.YELLOW+" spawned "+ChatColor.GREEN+entity.getCustomName());

	            }
	        }, 200);
			
			
		}

		
		// The command was handled, so Bukkit sends no usage text.
		return true;
		
	}
	
}
