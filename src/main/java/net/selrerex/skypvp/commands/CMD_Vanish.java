/*
 * Toggles the sending player's vanish state through the shared static collection Ccore.vanish.
 * Joining the set hides the player from each player online at that moment, and leaving it shows
 * them to those players again. Only players can use it. It needs skypvp.vanish and no arguments.
 * Both directions play LAVA_POP, and refusals play BAT_TAKEOFF.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /vanish. Players in Ccore.vanish are hidden from every other online player; LIS_Join
 * hides them from players who join later.
 */
public class CMD_Vanish implements CommandExecutor {

	private Main plugin;

	public CMD_Vanish(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.vanish")) {

				if(args.length == 0) {

					// Membership in Ccore.vanish alone decides the direction. Nothing here checks
					// what each viewer currently sees.
					if(!Ccore.vanish.contains(p)) {
						Ccore.vanish.add(p);
						for(Player all : Bukkit.getOnlinePlayers()) {
							// The sender is skipped, so they are never hidden from or shown to
							// themselves.
							if(all != p) {
								all.hidePlayer(p);
							}
						}
						p.sendMessage(plugin.c().returnSTRING("Du bist nun im §aVanish§7."));
					}else {
						Ccore.vanish.remove(p);
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all != p) {
								all.showPlayer(p);
							}
						}
						p.sendMessage(plugin.c().returnSTRING("Du bist nun §cnicht §7mehr im Vanish."));
					}
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "vanish"));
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
