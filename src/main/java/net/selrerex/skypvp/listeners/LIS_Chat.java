/*
 * Decides whether a chat message goes out and how it looks. A timed or permanent mute is applied
 * first, then the banned-words filter, then the global mute switch; a passing message is formatted
 * from the player's chosen prefix in prefix.yml or else from chat.yml's default and permission
 * groups, both loaded from disk per message.
 */
package net.selrerex.skypvp.listeners;

import java.io.File;
import java.util.List;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.MUTE;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class LIS_Chat implements Listener {

	Main	plugin;

	public LIS_Chat(Main plugin) {

		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		if(new MUTE(plugin).isMuted(p.getName())) {
			long current = System.currentTimeMillis();
			long end = MUTE.MUTEfile.getLong("Player." + plugin.c().getUUID(p.getName()) + ".end");
			long remaining = end - current;

			// An end of -1 blocks without a time check; otherwise a past end lifts the mute as
			// console and the message goes on, e.g. end 5000, now 6000 gives remaining -1000.
			if(end == -1) {
				e.setCancelled(true);
				new MUTE(plugin).sendMuteMessage(p);
				return;
			} else if(remaining > 0) {
				e.setCancelled(true);
				new MUTE(plugin).sendMuteMessage(p);
				return;
			} else {
				new MUTE(plugin).unMute(p.getName(), "CONSOLE");
			}

		}

		FileConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/SkyPvP/Utils/", "chat.yml"));

		FileConfiguration PREFIXfile = YamlConfiguration.loadConfiguration(new File("plugins/SkyPvP/Inventorys", "prefix.yml"));

		String msg = "";

		// Only permitted players get '&' codes turned into colors; the filter and format below use
		// this text.
		if(!p.hasPermission("skypvp.colorchat")) {
			msg = e.getMessage();
		} else {
			msg = ChatColor.translateAlternateColorCodes('&', e.getMessage());
		}

		if(!p.hasPermission("skypvp.antiwords.bypass")) {

			List<String> list = plugin.getConfig().getStringList("Bannedwords.list");
			String reason = "";

			for(String s : list) {

				// Case is ignored, and the last listed word found becomes the reason: with list
				// "ab, abc" the message "abc" reports abc.
				if(msg.toLowerCase().contains(s.toLowerCase())) {
					reason = s;
				}

			}

			if(!reason.equals("")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("skypvp.antiwords.msg") && !Ccore.notify.contains(all)) {
						all.sendMessage(plugin
							.c()
							.returnSTRING(
							              "Der Spieler §6" + p.getName() + " §7hat versucht diese Nachricht zu schreiben: §f" + msg));
					}
				}
				p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.antiwords").replace("%REASON%", reason)));
				e.setCancelled(true);
				return;
			}
		}

		if(!Files.data.getBoolean("Globalmute")) {

			if(Ccore.prefix.containsKey(p)) {

				// The stored prefix is matched against "0" through "13"; any other value leaves
				// the event format unchanged.
				for(int i = 0; i < 14; i++) {

					if(Ccore.prefix.get(p).equals(i + "")) {
						String format = PREFIXfile
							.getString("prefix.content." + i + ".format")
							.replace("%PLAYER%", p.getName())
							.replaceAll("&", "§");
						// setFormat takes a String.format pattern, so '%' in the message is
						// doubled to keep player text from being read as a format code.
						e.setFormat(format.replace("%MESSAGE%", msg.replace("%", "%%")));
					}

				}

			} else if(file.getBoolean("settings.enabled")) {

				String format = file.getString("default.format").replace("%PLAYER%", p.getName()).replaceAll("&", "§");
				e.setFormat(format.replace("%MESSAGE%", msg.replace("%", "%%")));

				// Each group 1 to 29 with a format whose permission the player holds overwrites
				// the last, so the highest numbered match wins over the default.
				for(int i = 1; i < 30; i++) {

					if(file.contains(i + ".format") && p.hasPermission(file.getString(i + ".perm"))) {

						String groupFormat = file
							.getString(i + ".format")
							.replace("%PLAYER%", p.getName())
							.replaceAll("&", "§");
						e.setFormat(groupFormat.replace("%MESSAGE%", msg.replace("%", "%%")));

					}
				}
			}
			if(file.getBoolean("settings.sound"))
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

		} else {

			// With global mute on, only bypass holders chat, formatted as above; others are
			// cancelled with a bat sound and the global mute message.
			if(p.hasPermission("skypvp.globalmute.bypass")) {

				if(Ccore.prefix.containsKey(p)) {

					for(int i = 0; i < 14; i++) {

						if(Ccore.prefix.get(p).equals(i + "")) {
							String format = PREFIXfile
								.getString("prefix.content." + i + ".format")
								.replace("%PLAYER%", p.getName())
								.replaceAll("&", "§");
							e.setFormat(format.replace("%MESSAGE%", msg.replace("%", "%%")));
						}

					}

				} else if(file.getBoolean("settings.enabled")) {

					String format = file
						.getString("default.format")
						.replace("%PLAYER%", p.getName())
						.replaceAll("&", "§");
					e.setFormat(format.replace("%MESSAGE%", msg.replace("%", "%%")));

					for(int i = 1; i < 30; i++) {

						if(file.contains(i + ".format") && p.hasPermission(file.getString(i + ".perm"))) {

							String groupFormat = file
								.getString(i + ".format")
								.replace("%PLAYER%", p.getName())
								.replaceAll("&", "§");
							e.setFormat(groupFormat.replace("%MESSAGE%", msg.replace("%", "%%")));

						}
					}
				}
				if(file.getBoolean("settings.sound"))
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

			} else {

				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.globalmute")));
				e.setCancelled(true);
			}
		}
	}

}
