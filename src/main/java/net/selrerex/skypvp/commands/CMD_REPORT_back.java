/*
 * Ends report mode for /back. It reads and clears the two shared maps that CMD_REPORT_select
 * fills. Ccore.reportmode decides whether the player is handling a report, and Ccore.reportloc
 * gives the place to return to. Afterwards the player is in neither map, so a second /back gets
 * the "no report" reply.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /back, which ends the report mode started by /select and returns the staff member to the
 * location stored in Ccore.reportloc.
 */
public class CMD_REPORT_back implements CommandExecutor {

	private Main plugin;

	public CMD_REPORT_back(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.report")) {

				if(args.length == 0) {

					// Only reportmode is tested; reportloc is consulted afterwards just for the
					// destination.
					if(Ccore.reportmode.containsKey(p)) {

						// The location is read before both entries are removed, because removing
						// them first would lose it.
						Location loc = Ccore.reportloc.get(p);
						Ccore.reportmode.remove(p);
						Ccore.reportloc.remove(p);

						// If reportmode has an entry but reportloc does not, the mode still ends
						// and the player stays in place, with the same success reply.
						if(loc != null) {
							p.teleport(loc);
						}
						p.sendMessage(plugin.c().returnSTRING("Du wurdest §azurück §7teleportiert."));
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}else {
						p.sendMessage(plugin.c().returnSTRING("Du bearbeitest momentan §ckeinen §7Report."));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "back"));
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
