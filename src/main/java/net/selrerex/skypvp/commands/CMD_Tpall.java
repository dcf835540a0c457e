/*
 * Gathers all other online players at the sender's location for /tpall. It needs a player with
 * skypvp.tpall and no arguments. Each moved player is told who pulled them, and the sender gets
 * one summary line.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /tpall: teleports every other online player to the sender.
 */
public class CMD_Tpall implements CommandExecutor {

	private Main plugin;

	public CMD_Tpall(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.tpall")) {
				if(args.length == 0) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						// The sender is skipped by reference, so they are neither teleported onto
						// themselves nor sent the "teleported" line.
						if(all != p) {
							// The sender does not move inside the loop, so every player lands on
							// the same spot.
							all.teleport(p.getLocation());
							all.sendMessage(plugin.c().returnSTRING("Du wurdest zu §6" + p.getName() + " §7teleportiert."));
						}
					}
					p.sendMessage(plugin.c().returnSTRING("Alle Spieler wurden zu dir teleportiert."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				} else {
					// Any argument at all gets the syntax reply, and nobody is moved.
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "tpall"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
			} else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
