/*
 * Decides at login whether a player may enter. The checks run in order: an active ban, the
 * blacklist, then maintenance mode via Wartungen in the data file with a bypass permission. The
 * first failing check refuses the login with a colour-translated message. An expired ban is lifted
 * with CONSOLE as the actor, and the remaining checks still run.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;

public class LIS_Login implements Listener {


	Main plugin;
	public LIS_Login(Main plugin) {
		this.plugin = plugin;
	}
	

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if (new BAN(plugin).isBanned(p.getName())) {
			// end is a millisecond timestamp and -1 means no expiry; remaining is the time left, e.g.
			// end 10000 and current 4000 leave 6000 ms, so the login is refused.
			long current = System.currentTimeMillis();
			// The ban end is looked up under the UUID returned for the name, not under the name
			// itself.
			long end = BAN.BANfile.getLong("Player." + plugin.c().getUUID(p.getName()) +".end");
			long remaining = end - current;

			if (end == -1) {
				e.disallow(Result.KICK_OTHER, ChatColor.translateAlternateColorCodes('&', new BAN(plugin).getBanMessage(p.getName())));
				return;
			}
			
			// A remaining time of exactly zero counts as expired, so the ban is lifted instead of
			// enforced.
			if (remaining > 0) {
				e.disallow(Result.KICK_OTHER, ChatColor.translateAlternateColorCodes('&', new BAN(plugin).getBanMessage(p.getName())));
				return;
			} else {
				new BAN(plugin).unBan(p.getName(), "CONSOLE");
			}
			
		}
		
		if (new BAN(plugin).containsblacklist(p.getName())) {
			e.disallow(Result.KICK_OTHER, ChatColor.translateAlternateColorCodes('&', Files.messages.getString("messages.blacklistban")));
			return;
		} 
		
		// A missing Wartungen key reads as false, so maintenance is off unless it is set.
		if (Files.data.getBoolean("Wartungen")) {
			if (!p.hasPermission("skypvp.wartungen.bypass")) {
				e.disallow(Result.KICK_OTHER, ChatColor.translateAlternateColorCodes('&', Files.messages.getString("messages.wartungen.dontallow")));
				return;
			}
		}
		
	}
}
