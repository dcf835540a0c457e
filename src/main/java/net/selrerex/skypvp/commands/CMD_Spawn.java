/*
 * Teleports a player sender to the spawn location stored in Files data. In the world named by
 * worlds.pvp, and below the height High.damage, the teleport waits three seconds. During that wait
 * the player sits in spawnlist and spawnnow, and the delayed task teleports only if the player is
 * still in spawnlist. Anywhere else, the teleport happens immediately.
 */
package net.selrerex.skypvp.commands;

import java.util.ArrayList;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Spawn implements CommandExecutor {
	
	private Main plugin;

	public CMD_Spawn(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Shared static state: if a player is removed from spawnlist before the delayed task runs,
	 * that task cancels instead of teleporting.
	 */
	public static ArrayList<Player> spawnlist = new ArrayList<>();
	/**
	 * Membership marks a wait in progress, so repeating the command meanwhile is refused; the task
	 * removes the player from both lists on either outcome.
	 */
	public static ArrayList<Player> spawnnow = new ArrayList<>();

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			final Player p = (Player) sender;
			// Captured at command time, so the sounds in the delayed task play at the original
			// position, not where the player ends up.
			final Location loc = p.getLocation();
							
			if(p.getLocation().getWorld().getName().equals(Files.data.getString("worlds.pvp"))) {
				if(loc.getBlockY() < Files.data.getInt("High.damage")) {
					if(!spawnnow.contains(p)) {
						spawnlist.add(p);
						spawnnow.add(p);

						p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.spawn.wait")));

						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
							
							@Override
							public void run() {
								if(spawnlist.contains(p)) {
									p.teleport(Files.getDATAloc("Locations.spawn"));
									spawnlist.remove(p);
									spawnnow.remove(p);
									p.playSound(loc, Sound.LAVA_POP, 1, 1);
								}else {
									p.playSound(loc, Sound.BAT_TAKEOFF, 1, 1);
									spawnlist.remove(p);
									spawnnow.remove(p);
									p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.spawn.cancel")));
								}
							}
						}, 3 * 20);
					}else {
						p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.spawn.alreadywait")));
					}
				}else {
					p.teleport(Files.getDATAloc("Locations.spawn"));
					p.playSound(loc, Sound.LAVA_POP, 1, 1);
				}
			}else {
				p.teleport(Files.getDATAloc("Locations.spawn"));
				p.playSound(loc, Sound.LAVA_POP, 1, 1);
			}
		}else{
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
