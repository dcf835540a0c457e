/*
 * Edits the maximum-player settings in config.yml for /maxplayer. The single argument is first
 * compared with the word "dynamic" and only then parsed as a number. Each successful branch writes
 * its key, saves, replies and returns at once. Anything else falls through to the shared syntax
 * reply. This command only writes the two keys; nothing in it reads them back into the running
 * server.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /maxplayer <amount|dynamic>. A number sets Maxplayers.amount, "dynamic" toggles
 * Maxplayers.dynamic; both are saved to config.yml at once.
 */
public class CMD_Maxplayer implements CommandExecutor {

	private Main plugin;

	public CMD_Maxplayer(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.maxplayer")) {

			if(args.length == 1) {

				if(args[0].equalsIgnoreCase("dynamic")) {

					// The toggle reads the stored value and flips it; a missing key reads as
					// false, so the first use switches it on.
					boolean dynamic = !plugin.getConfig().getBoolean("Maxplayers.dynamic");
					plugin.getConfig().set("Maxplayers.dynamic", dynamic);
					// Saving right after set keeps the file in step with the in-memory config.
					plugin.saveConfig();
					if(dynamic) {
						sender.sendMessage(plugin.c().returnSTRING("Die dynamische Spieleranzahl ist nun §aaktiviert§7."));
					}else {
						sender.sendMessage(plugin.c().returnSTRING("Die dynamische Spieleranzahl ist nun §cdeaktiviert§7."));
					}
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
					return false;
				}

				// Anything that is not a whole number of at least 1 gets the syntax reply.
				int amount = 0;
				try {
					amount = Integer.parseInt(args[0]);
				}catch (NumberFormatException e) {
					// For example, "abc" throws and is set to 0, and "3000000000" also throws
					// because it exceeds the int range. "-3" parses but stays below 1, so all
					// three reach the syntax reply.
					amount = 0;
				}

				if(amount >= 1) {
					// For example, "/maxplayer 50" stores 50 under Maxplayers.amount and replies
					// with 50.
					plugin.getConfig().set("Maxplayers.amount", amount);
					plugin.saveConfig();
					sender.sendMessage(plugin.c().returnSTRING("Die maximale Spieleranzahl ist nun §a" + amount + "§7."));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
					return false;
				}
			}

			// Reached with a wrong argument count or an unusable number, because both success
			// branches return before this line.
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "maxplayer <Anzahl/dynamic>"));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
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
