/*
 * Blocks configured commands for players without the bypass permission by cancelling the command
 * event at highest priority and sending the no-permission message.
 */
package net.selrerex.skypvp.listeners;

import java.util.List;

import net.selrerex.skypvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class LIS_Anticommands implements Listener {

	private Main plugin;

	public LIS_Anticommands(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommandPreProcess(PlayerCommandPreprocessEvent e) {

		Player p = e.getPlayer();
		String[] msg = e.getMessage().split(" ");

		if(!p.hasPermission("skypvp.anticmd.bypass")) {

			List<String> list = plugin.getConfig().getStringList("AntiCommands.list");

			for(String s : list) {

				// Only the first word is compared, ignoring case, so "/PL x" matches an entry
				// "pl", but "/bukkit:pl" does not.
				if(msg[0].equalsIgnoreCase("/" + s)) {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
					e.setCancelled(true);
				}
			}
		}
	}
}
