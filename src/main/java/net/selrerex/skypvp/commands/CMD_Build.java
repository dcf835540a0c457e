/*
 * Toggles the sender in the shared Ccore.edit list, which the build listener and CMD_Edititem read
 * as edit mode. Only players are accepted, and only when they hold skypvp.build and pass no
 * arguments.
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
 * Handles /build. LIS_Build lets only players in Ccore.edit place and break blocks in the pvp world
 * and near the farmworlds, so this toggles the sender in that list.
 */
public class CMD_Build implements CommandExecutor {

	private Main plugin;

	public CMD_Build(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The console cannot be put into Ccore.edit, so it is refused before the permission check.
		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.build")) {

				// /build takes no arguments, so even a single argument gets the syntax reply.
				if(args.length == 0) {

					// Membership decides the direction: a player not yet in the list is added and
					// one already in it is removed, so two calls in a row restore the starting
					// state.
					if(!Ccore.edit.contains(p)) {
						Ccore.edit.add(p);
						p.sendMessage(plugin.c().returnSTRING("Du kannst nun §abauen§7."));
					}else {
						Ccore.edit.remove(p);
						p.sendMessage(plugin.c().returnSTRING("Du kannst nun §cnicht §7mehr bauen."));
					}
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "build"));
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
