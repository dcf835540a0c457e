/*
 * Keeps mute records in a YAML file under plugins/SkyPvP/Utils. Each record sits under
 * "Player.<uuid>" with name, reason, by, date, time and end, and a separate "mutedplayers" list
 * holds names. Mute writes or overwrites a record and saves the file, then tells the target if
 * they are online and broadcasts to staff; unMute broadcasts first and then deletes the record.
 * The getters read the same static configuration, and getRemainingTime and sendMuteMessage turn
 * the stored end timestamp into text. Every instance shares the static file and configuration,
 * which are loaded once when the class is initialised.
 */
package net.selrerex.skypvp.utils;

import java.io.File;
import java.util.List;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MUTE {

	Main plugin;
	public MUTE(Main plugin) {
		this.plugin = plugin;
	}
	
	public static File MUTE = new File("plugins/SkyPvP/Utils/", "MUTE.yml");
	/**
	 * Changes made through set live only in memory until Files.saveFILE writes them back to the
	 * MUTE file.
	 */
	public static FileConfiguration MUTEfile = YamlConfiguration.loadConfiguration(MUTE);

	//IS MUTED OR ANY REST
		public boolean isMuted(String name) {
			// Only the presence of the Player.<uuid> section counts, and the stored end time is
			// not compared with the clock, so a name counts as muted until its record is removed.
			Boolean b = false;
			if(MUTEfile.contains("Player."+plugin.c().getUUID(name))) {
				b = true;
				return b;
			}
			return b;
		}

		//MUTE - UNMUTE - REMUTE - CHANGE MUTE TIME
			
		@SuppressWarnings("deprecation")
		public void Mute(String name, String reason, String by, long seconds) {
			long current = System.currentTimeMillis();
			// end is an absolute epoch-millisecond timestamp; for example seconds = 3600 at
			// current = 1,000,000 gives end = 4,600,000.
			long end = current + seconds * 1000;
			// A seconds value of -1 marks a permanent mute and replaces the computed end, and
			// getRemainingTime checks for this -1.
			if(seconds==-1) {
				end = -1;
			}
			// A first mute and a re-mute differ only in how the old record is cleared and in the
			// wording of the staff broadcast.
			if(!isMuted(name)) {
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".name", name);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".reason", reason);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".by", by);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".date", plugin.c().getDate());
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".time", plugin.c().getTime());
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".end", end);
				// The list holds names rather than UUIDs and is appended without a duplicate
				// check.
				List<String> list = MUTEfile.getStringList("mutedplayers");
				list.add(name);
				MUTEfile.set("mutedplayers", list);
				// The file is saved before any message is sent, and the messages below read the
				// new values from the in-memory configuration.
				Files.saveFILE(MUTEfile, MUTE);
				Player target = Bukkit.getPlayer(name);
				if(target!=null) {
					sendMuteMessage(target);
				}
				// Staff get the broadcast only if they hold skypvp.mute.message and are not in
				// Ccore.notify.
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("skypvp.mute.message")) {
						if(!Ccore.notify.contains(all)) {
							all.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
							all.sendMessage("");
							all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Der Spieler §c"+name+" §7wurde von §a"+by+" §7gemuted.");
							all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Grund§8: §f"+reason);
							if(end==-1) {
								all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Dauer§8: §cPERMANENT");
							} 
							else {
								all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Dauer§8: §c"+getRemainingTime(name));
							}
							all.sendMessage("");
							all.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
						}
					}
				}
			}
			else {
				// Clearing the whole section drops the old keys before the new record is written,
				// and removing the name before re-adding it keeps one list entry for that name.
				MUTEfile.set("Player."+plugin.c().getUUID(name), null);
				List<String> list = MUTEfile.getStringList("mutedplayers");
				list.remove(name);
				MUTEfile.set("mutedplayers", list);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".name", name);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".reason", reason);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".by", by);
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".date", plugin.c().getDate());
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".time", plugin.c().getTime());
				MUTEfile.set("Player."+plugin.c().getUUID(name)+".end", end);
				List<String> list2 = MUTEfile.getStringList("mutedplayers");
				list2.add(name);
				MUTEfile.set("mutedplayers", list2);
				Files.saveFILE(MUTEfile, MUTE);
				Player target = Bukkit.getPlayer(name);
				if(target!=null) {
					sendMuteMessage(target);
				}
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("skypvp.mute.message")) {
						if(!Ccore.notify.contains(all)) {
							all.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
							all.sendMessage("");
							all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Der Mute von §c"+name+" §7wurde von §a"+by+" §7überarbeitet.");
							all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Neuer Grund§8: §f"+reason);
							if(end==-1) {
								all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Neue Dauer§8: §cPERMANENT");
							}
							else {
								all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Neue Dauer§8: §c"+getRemainingTime(name));
							}
							all.sendMessage("");
							all.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
						}
					}
				}
			}
		}

		/**
		 * Does nothing when no record exists; the broadcast runs before deletion because getReason
		 * returns an empty string once the record is gone.
		 */
		public void unMute(String name, String by) {
			if(isMuted(name)) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("skypvp.mute.message")) {
						if(!Ccore.notify.contains(all)) {
							all.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
							all.sendMessage("");
							all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Der Spieler §c"+name+" §7wurde von §a"+by+" §7entmuted.");
							all.sendMessage(plugin.getConfig().getString("messages.prefix")+"Gemuted wegen§8: §f"+getReason(name));
							all.sendMessage("");
							all.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
						}
					}
				}
				MUTEfile.set("Player."+plugin.c().getUUID(name), null);
				List<String> list = MUTEfile.getStringList("mutedplayers");
				list.remove(name);
				MUTEfile.set("mutedplayers", list);
				Files.saveFILE(MUTEfile, MUTE);
			}
		}

		//GET INFO
			
		public List<String> getMutedPlayers() {
			// Names are those passed to Mute, while isMuted and the getters look records up by
			// UUID.
			return MUTEfile.getStringList("mutedplayers");
		}

		/**
		 * Returns an empty string when no record exists, or null if the record lacks the key.
		 */
		public String getReason(String name) {
			String s = "";
			if(isMuted(name)) {
				s = MUTEfile.getString("Player."+plugin.c().getUUID(name)+".reason");
			}
			return s;
		}

		public String getWhoMuted(String name) {
			String s = "";
			if(isMuted(name)) {
				s = MUTEfile.getString("Player."+plugin.c().getUUID(name)+".by");
			}
			return s;
		}

		public String getDateMuted(String name) {
			String s = "";
			if(isMuted(name)) {
				s = MUTEfile.getString("Player."+plugin.c().getUUID(name)+".date");
			}
			return s;
		}

		public String getTimeMuted(String name) {
			String s = "";
			if(isMuted(name)) {
				s = MUTEfile.getString("Player."+plugin.c().getUUID(name)+".time");
			}
			return s;
		}

		/**
		 * Returns 0 when not muted, -1 for a permanent mute, otherwise the end timestamp in
		 * milliseconds.
		 */
		public long getEnd(String name) {
			long l = 0L;
			if(isMuted(name)) {
				l = MUTEfile.getLong("Player."+plugin.c().getUUID(name)+".end");
			}
			return l;
		}

		public String getRemainingTime(String name) {
			String s = "";
			long current = System.currentTimeMillis();
			long end = getEnd(name);
			long remaining = end-current;
			// This must be checked before the remaining>0 test, because -1 would otherwise count as
			// already expired.
			if(end==-1) {
				return "§4PERMANENT";
			}
			// Zero or negative remaining time falls through to the empty string, including an
			// unmuted name, whose end of 0 gives a negative value.
			if(remaining>0) {
				int sec = 0;
				int min = 0;
				int h = 0;
				int d = 0;
				// Example: remaining = 90,061,500 gives 90,061 s, which becomes 1 s and 1,501 min,
				// then 1 min and 25 h, then 1 h and 1 d, giving "1 d, 1 h, 1 m, 1 s".
				while(remaining>=1000) {
					remaining = remaining-1000;
					sec = sec+1;
				}
				while(sec>=60) {
					sec = sec-60;
					min = min +1;
				}
				while(min>=60) {
					min = min-60;
					h = h+1;
				}
				while(h>=24) {
					h = h-24;
					d = d+1;
				}
				// The leftover milliseconds below one second are dropped.
				s = "§a"+d+" d, "+h+" h, "+min+" m, "+sec+" s";
				return s;
			}
			return s;
		}

		public void sendMuteMessage(Player p) {
			String s = "";
			String name = p.getName();
			if(isMuted(name)) {
				// The template comes from Files.messages, and each placeholder is replaced by the
				// stored value before the result is passed through returnSTRING and sent.
				s = Files.messages.getString("messages.mutemessage").replace("%REASON%", getReason(name)).replace("%TIMEMUTED%", getRemainingTime(name)).replace("%TEAMMEMBER%", getWhoMuted(name)).replace("%DATE%", getDateMuted(name)).replace("%TIME%", getTimeMuted(name));
				p.sendMessage(plugin.c().returnSTRING(s));
			}
		}
	
}
