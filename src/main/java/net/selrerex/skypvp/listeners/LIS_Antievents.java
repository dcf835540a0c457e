package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Replaces the server's unknown-command line with messages.commandnotfound.
 */
public class LIS_Antievents implements Listener {

	private Main plugin;

	public LIS_Antievents(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onCommandPreProcess(PlayerCommandPreprocessEvent e) {

		Player p = e.getPlayer();
		String[] msg = e.getMessage().split(" ");

		// The help map holds a topic for every known command and alias under "/name", so the first
		// word is looked up with its slash. Known commands pass untouched.
		if(Bukkit.getHelpMap().getHelpTopic(msg[0]) == null) {
			e.setCancelled(true);
			p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.commandnotfound").replace("%COMMAND%", msg[0])));
		}
	}
}
