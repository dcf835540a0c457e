/*
 * Lets senders with skypvp.blacklist read or change the blacklist held in BAN.BANfile. The
 * argument count and the first word pick one of three actions. Reading goes straight to BANfile,
 * while adding and removing go through a fresh BAN instance that first checks whether the name is
 * already there. Every branch answers through returnSTRING, and player senders also hear LAVA_POP
 * on success or BAT_TAKEOFF on refusal.
 */
package net.selrerex.skypvp.commands;

import java.util.List;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /blacklist (lists the names), /blacklist add <player> and /blacklist remove <player>. The
 * list is the "blacklist" list in BAN.yml, which LIS_Login refuses.
 */
public class CMD_Blacklist implements CommandExecutor {

	/**
	 * Used only to reach plugin.c() and plugin.getConfig() when replies are built.
	 */
	private Main plugin;

	public CMD_Blacklist(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.blacklist")) {

			if(args.length == 0) {

				// The list is read from BANfile on every call, so the listing shows whatever
				// BANfile holds at that moment.
				List<String> list = BAN.BANfile.getStringList("blacklist");

				if(!list.isEmpty()) {
					// The header carries the count, so three names give 'Alle Spieler auf der
					// Blacklist: §a3'. It is followed by one '- §c' line per name, in list order.
					sender.sendMessage(plugin.c().returnSTRING("Alle Spieler auf der Blacklist: §a" + list.size()));
					for(String s : list) {
						sender.sendMessage(plugin.c().returnSTRING("- §c" + s));
					}
				}else {
					sender.sendMessage(plugin.c().returnSTRING("Die Blacklist ist leer."));
				}
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}

			}else if(args.length == 2 && args[0].equalsIgnoreCase("add")) {

				// args[1] is passed on exactly as typed, with no lookup of an online player, so
				// names of players who are offline can be added too. The check first keeps the
				// same name from being added twice.
				if(!new BAN(plugin).containsblacklist(args[1])) {
					new BAN(plugin).addblacklist(args[1]);
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §a" + args[1] + " §7wurde auf die &8Blacklist &7gesetzt."));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
				}else {
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §c" + args[1] + " §7ist bereits auf der &8Blacklist&7."));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}

			}else if(args.length == 2 && args[0].equalsIgnoreCase("remove")) {

				// Removal runs only when the name is found; otherwise the sender gets the 'nicht
				// auf der Blacklist' reply and nothing changes.
				if(new BAN(plugin).containsblacklist(args[1])) {
					new BAN(plugin).removeblacklist(args[1]);
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §a" + args[1] + " §7wurde von der &8Blacklist &7entfernt."));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
				}else {
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §c" + args[1] + " §7ist nicht auf der &8Blacklist&7."));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}

			}else {
				// Any other shape ends here: one argument, three or more, or an unknown first word
				// such as '/blacklist list a'.
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "blacklist <add/remove> <Player>"));
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			}
		}else {
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}
		return false;
	}
}
