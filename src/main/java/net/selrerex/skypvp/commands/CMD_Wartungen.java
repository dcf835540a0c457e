/*
 * Toggles a maintenance flag stored under "Wartungen" in the data file and tells every online
 * player through a title. Senders without permission get the no-permission message, and players
 * also a bat sound. Turning it on also kicks online players who lack the bypass permission, but
 * only when a player ran the command; the console instead gets a one-line status reply after
 * either toggle.
 */
package net.selrerex.skypvp.commands;

import java.util.ArrayList;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Wartungen implements CommandExecutor {

	Main	plugin;

	public CMD_Wartungen(Main plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
	                         String[] args) {

		if(!sender.hasPermission("skypvp.wartungen")) {

			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}

		} else {

			// The stored flag decides the direction: true switches off, while absent or false
			// switches on.
			if(Files.data.getBoolean("Wartungen")) {

				Files.data.set("Wartungen", false);
				// Saved right after the change, so the file on disk holds the new state.
				Files.saveFILE(Files.data, Files.DATA);

				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1, 1);
				}

				for(Player all : Bukkit.getOnlinePlayers()) {

					// The head and sub lines come from the plugin config; the sub line is a shared
					// design prefix followed by the deactivated text, with '&' codes turned into
					// colors.
					plugin.c()
						.sendTitle(all,
						           ChatColor.translateAlternateColorCodes('&',
						                                                  plugin
						                                                      .getConfig()
						                                                      .getString("Titlesdesign.head.wartungen")),
						           ChatColor
						               .translateAlternateColorCodes('&',
						                                             plugin.getConfig().getString("Titlesdesign.sub.design")
						                                                 + plugin
						                                                     .getConfig()
						                                                     .getString("Titlesdesign.sub.deactivaded")));

				}

				if(!(sender instanceof Player)) {
					sender.sendMessage("Wartungen > deactivated");
				}

			} else {

				Files.data.set("Wartungen", true);
				Files.saveFILE(Files.data, Files.DATA);

				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1, 1);
				}

				// A copy is walked, because kicking removes players from the online list.
				for(Player all : new ArrayList<Player>(Bukkit.getOnlinePlayers())) {

					// Same title as when switching off but with the activated text; it is sent
					// before the kick check, so every online player is sent it, kicked or not.
					plugin.c()
						.sendTitle(all,
						           ChatColor
						               .translateAlternateColorCodes('&',
						                                             plugin
						                                                 .getConfig()
						                                                 .getString("Titlesdesign.head.wartungen")),
						           ChatColor
						               .translateAlternateColorCodes('&',
						                                             plugin.getConfig().getString("Titlesdesign.sub.design")
						                                                 + plugin
						                                                     .getConfig()
						                                                     .getString("Titlesdesign.sub.activated")));

					// Players holding the bypass permission stay online; the kick message comes
					// from the messages file.
					if(!all.hasPermission("skypvp.wartungen.bypass")) {

						if(sender instanceof Player) {
							all.kickPlayer(ChatColor.translateAlternateColorCodes('&',
								                                                   Files.messages.getString("messages.wartungen.enabled")));
						}

					}
				}

				if(!(sender instanceof Player)) {
					sender.sendMessage("Wartungen > activated");
				}

			}
		}
		return true;
	}
}
