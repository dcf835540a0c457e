/*
 * Toggles whether a player holding skypvp.fly may fly. The current state comes from
 * getAllowFlight, and the result is confirmed with a title through Ccore.sendTitle. The console
 * and any arguments are refused.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /fly: toggles whether the sender may fly. The title says which way it went.
 */
public class CMD_Fly implements CommandExecutor {

	private Main plugin;

	public CMD_Fly(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.fly")) {
				if(args.length == 0) {
					// The current allow-flight state picks the direction, so repeated calls switch
					// between on and off.
					if(p.getAllowFlight()) {
						// A flight in progress ends together with the permission to fly.
						p.setFlying(false);
						p.setAllowFlight(false);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						Ccore.sendTitle(p, "§7Fly", "§8» §cDEAKTIVIERT");
					} else {
						// This only allows flight; the player is not put into the air and starts
						// flying on their own.
						p.setAllowFlight(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						Ccore.sendTitle(p, "§7Fly", "§8» §aAKTIVIERT");
					}
				} else {
					// /fly takes no arguments, so even one argument gets the syntax reply.
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "fly"));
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
