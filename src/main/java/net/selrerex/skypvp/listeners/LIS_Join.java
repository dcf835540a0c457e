/*
 * Prepares a joining player. It sets a join message only for holders of skypvp.teamjoin, teleports
 * the player to the stored spawn, and shows every online player except those in Ccore.vanish. A
 * first join raises the stored player counter, saves it and broadcasts it. The player is then
 * added to their team on the online scoreboards, and if Tablist.enabled is set, a header and
 * footer filled with their stats are sent.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.Tablist;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;

public class LIS_Join implements Listener {

	Main plugin;
	public LIS_Join(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		plugin.c().newNAME(p);
		plugin.c().updatePLAYER(p);
		
		if (p.hasPermission("skypvp.teamjoin")) {
			e.setJoinMessage(plugin.c().returnSTRING(Files.messages.getString("messages.join.teammember").replace("%PLAYER%", p.getName())));
		} else {
			e.setJoinMessage(null);
		}
		
		plugin.c().updateScoreboard(p);
	
		
		if (Files.data.contains("Locations.spawn")) {
			p.teleport(Files.getDATAloc("Locations.spawn"));
		}
		
		// The order matters: everyone is shown first and vanished players are hidden afterwards;
		// reversing it would reveal vanished players.
		for (Player all : Bukkit.getOnlinePlayers()) {
			p.showPlayer(all);
		}

		for (Player all : Ccore.vanish) {
			p.hidePlayer(all);
		}
		
		plugin.c().setikit(p);
		
		if (!p.hasPlayedBefore()) {
			// The counter is incremented and saved, then read again for the broadcast, so a first
			// joiner at count 41 sees 42.
			Files.data.set("playercounter.count", Files.data.getInt("playercounter.count")+1);
			Files.saveFILE(Files.data, Files.DATA);
			Bukkit.broadcastMessage(plugin.c().returnSTRING(Files.messages.getString("messages.join.firsttime").replace("%PLAYER%", p.getName()).replace("%INTEGER%",  Files.data.getInt("playercounter.count") + "")));
		}
		
		// The player is added only on scoreboards that already hold a team with this name; other
		// scoreboards are left unchanged.
		String team = plugin.c().getTeamName(p);
	    plugin.c().updateScoreboard(p);
		
		for (Player p2 : Bukkit.getOnlinePlayers()) {
			Scoreboard scoreboard = p2.getScoreboard();
			if (scoreboard.getTeam(team) != null) {
				scoreboard.getTeam(team).addPlayer(p);
			}
		}
		
		if (plugin.getConfig().getBoolean("Tablist.enabled")) {
			// The header and footer use the same placeholders, and each placeholder does its own
			// lookup, so each stat is fetched once for the header and again for the footer.
			String header = plugin.getConfig().getString("Tablist.header")
					.replace("%COINS%", plugin.c().get(p.getName(), "skypvpTable", "coins")+"")
					.replace("%DEATH%", plugin.c().get(p.getName(), "skypvpTable", "death")+"")
					.replace("%KILLS%", plugin.c().get(p.getName(), "skypvpTable", "kills")+"")
					.replace("%ELO%", plugin.c().get(p.getName(), "skypvpTable", "elo")+"")
					.replace("%RANKING%", plugin.c().getRanking(p.getName()) + "")
					.replace("%KD%", plugin.c().getKD(p.getName()))
					.replace("%MAXPLAYER%", Bukkit.getMaxPlayers() + "")
					.replace("%PLAYER%", Bukkit.getOnlinePlayers().size() + "");
			
			String footer = plugin.getConfig().getString("Tablist.footer")
					.replace("%COINS%", plugin.c().get(p.getName(), "skypvpTable", "coins")+"")
					.replace("%DEATH%", plugin.c().get(p.getName(), "skypvpTable", "death")+"")
					.replace("%KILLS%", plugin.c().get(p.getName(), "skypvpTable", "kills")+"")
					.replace("%ELO%", plugin.c().get(p.getName(), "skypvpTable", "elo")+"")
					.replace("%RANKING%", plugin.c().getRanking(p.getName()) + "")
					.replace("%KD%", plugin.c().getKD(p.getName()))
					.replace("%MAXPLAYER%", Bukkit.getMaxPlayers() + "")
					.replace("%PLAYER%", Bukkit.getOnlinePlayers().size() + "");
			Tablist.sendTablist(p, header, footer);
		}
	}

}
