package net.selrerex.skypvp.commands;

import java.util.ArrayList;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /fix: teleports the sender to where they stand, which puts a glitched player right.
 * After a fix the player has to wait 10 seconds before the next one.
 */
public class CMD_Fix implements CommandExecutor {

	private Main plugin;

	public CMD_Fix(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Players who used /fix in the last 10 seconds. Each entry is removed by its own delayed task.
	 */
	public static ArrayList<Player> fixlist = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			final Player p = (Player) sender;

			if(!fixlist.contains(p)) {
				p.teleport(p.getLocation());
				p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.fix.msg")));
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				fixlist.add(p);

				// 10 * 20 ticks is ten seconds at 20 ticks per second.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						fixlist.remove(p);
					}
				}, 10 * 20);
			} else {
				p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.fix.tenseconds")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
