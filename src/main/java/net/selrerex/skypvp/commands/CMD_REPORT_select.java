/*
 * Takes an open report for /select <player>, for players holding skypvp.report. The named player
 * must be online and a key in Ccore.report, whose value is the player who reported them. Taking it
 * removes the key from Ccore.report. It also stores the staff member's current location in
 * Ccore.reportloc and maps the staff member to the target in Ccore.reportmode, which
 * CMD_REPORT_back later reads and clears. Because the report entry is gone, a second /select for
 * the same player gets the "no open report" reply.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /select <player>, the button CMD_REPORT_execute sends to staff. Accepting a report stores
 * the staff member's location for /back and teleports them to the reported player.
 */
public class CMD_REPORT_select implements CommandExecutor {

	private Main plugin;

	public CMD_REPORT_select(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.report")) {

				if(args.length == 1) {

					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {

						if(Ccore.report.containsKey(target)) {

							// The reporter is only told if that same player is still online.
							Player reporter = Ccore.report.get(target);
							if(reporter != null && Bukkit.getOnlinePlayers().contains(reporter)) {
								reporter.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.report.acceptreport").replace("%PLAYER%", target.getName())));
							}

							// The location is stored before the teleport below; read afterwards,
							// it would be the target's position and /back would return the player
							// there.
							Ccore.reportloc.put(p, p.getLocation());
							Ccore.reportmode.put(p, target);
							// Removing the entry lets only one staff member take each report.
							Ccore.report.remove(target);

							// This goes to where the target stands at this moment; later moves by
							// the target are not followed.
							p.teleport(target.getLocation());
							p.sendMessage(plugin.c().returnSTRING("Du hast den Report an §a" + target.getName() + " §7angenommen. Mit §c/back §7kommst du zurück."));
							p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
						}else {
							p.sendMessage(plugin.c().returnSTRING("Für den Spieler §c" + target.getName() + " §7gibt es keinen offenen Report."));
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
						}
					}else {
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "select <Player>"));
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
