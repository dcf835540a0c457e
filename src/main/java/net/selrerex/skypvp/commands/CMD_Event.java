/*
 * Opens the events menu through plugin.c().invEVENT for a player who holds skypvp.event and passes
 * no arguments; the console and any arguments are refused.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /event by opening the events menu (Ccore.invEVENT), whose clicks LIS_Click handles.
 */
public class CMD_Event implements CommandExecutor {

	private Main plugin;

	public CMD_Event(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			// Only players reach this permission check, because the console is turned away one
			// step earlier.
			if(p.hasPermission("skypvp.event")) {

				// /event takes no arguments, so even one argument gets the syntax reply and the
				// menu stays closed.
				if(args.length == 0) {
					// The menu opens first and the confirmation is sent to chat afterwards.
					plugin.c().invEVENT(p);
					p.sendMessage(plugin.c().returnSTRING("Das §3Event - Menü §7wurde geöffnet."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "event"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			}else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
