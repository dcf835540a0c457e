/*
 * Handles player deaths by clearing the death message and branching on whether another player made
 * the kill. When one did, death, kills, elo and coins are updated through helper calls with
 * amounts from the config, both players are messaged, and the killer's streak in the shared
 * killstreak map is advanced. Every death schedules a respawn one tick later, followed by a
 * scoreboard refresh.
 */
package net.selrerex.skypvp.listeners;

import java.util.HashMap;
import java.util.List;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LIS_Death implements Listener {
   
	
	private Main plugin;
	public LIS_Death(Main plugin) {
		this.plugin = plugin;
	}

	
	/**
	 * Kills since the player's last death. The map is static, so it is shared by every instance of
	 * this listener; an entry is removed when its player dies.
	 */
	private static HashMap<Player, Integer> killstreak = new HashMap<>();
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage(null);		
		if (e.getEntity() instanceof Player) {
			
			final Player p = e.getEntity();
			
			// The second test sends self-inflicted deaths to the else branch, so they are handled
			// like deaths without a killer.
			if (p.getKiller() instanceof Player && p.getKiller() != p) {
				Player k = e.getEntity().getKiller();
				
								
				plugin.c().addint(p.getName(), 1, "skypvpTable", "death");
				plugin.c().removeint(p.getName(), plugin.getConfig().getInt("Kills.player.elo"), "skypvpTable","elo");
				
				
				plugin.c().addint(k.getName(), 1, "skypvpTable", "kills");
				plugin.c().addint(k.getName(), plugin.getConfig().getInt("Kills.killer.elo"), "skypvpTable", "elo");
				
				plugin.c().addint(k.getName(), plugin.getConfig().getInt("Kills.killer.coins"), "skypvpTable", "coins");				
							
				
				p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kills.player.killer").replace("%PLAYER%", k.getName()).replace("%INTEGER%", plugin.getConfig().getInt("Kills.player.elo") + "")));
				k.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kills.killer").replace("%PLAYER%", p.getName()).replace("%INTEGER%", plugin.getConfig().getInt("Kills.killer.elo") + "").replace("%INTEGER2%", plugin.getConfig().getInt("Kills.killer.coins") + "")));
				
				k.playSound(k.getLocation(), Sound.LEVEL_UP, 1, 1);
				
				// Example: a killer at 3 goes to 4, and a killer with no entry starts at 1.
				if (killstreak.containsKey(k)) {
					killstreak.replace(k, killstreak.get(k)+1);
				} else {
					killstreak.put(k, 1);
				}
				
				// A victim at 6 gets a broken-streak broadcast showing 6 before the entry is
				// dropped; a victim below 5 loses the streak silently.
				if (killstreak.containsKey(p)) {
					if (killstreak.get(p) >= 5) {
						Bukkit.broadcastMessage(plugin.c().returnSTRING(Files.messages.getString("messages.killstreak.broken").replace("%PLAYER%", p.getName()).replace("%TARGET%", k.getName()).replace("%INTEGER%", killstreak.get(p) + "")));
					}
					killstreak.remove(p);
				}
				
				List<Integer> list = plugin.getConfig().getIntegerList("Killstreak.list");
				for (int i : list){ 
					// With Killstreak.list [5, 10], the broadcast fires only when the streak is
					// exactly 5 or 10.
					if (killstreak.get(k) == i) {
						Bukkit.broadcastMessage(plugin.c().returnSTRING(Files.messages.getString("messages.killstreak.msg").replace("%PLAYER%", k.getName()).replace("%INTEGER%", i + "") ));
					}
				}
				plugin.c().updateScoreboard(k);
			
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
					@Override
					public void run() {
						p.spigot().respawn();
						plugin.c().updateScoreboard(p);

					}
				}, 1L);
			 } 
			else {	
						plugin.c().addint(p.getName(), 1, "skypvpTable", "death");
						p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kills.player.normal")));
						// Without a killer, the streak is cleared inside the delayed task and no
						// broken-streak broadcast is made.
						Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
							@Override
							public void run() {
								p.spigot().respawn();
								plugin.c().updateScoreboard(p);
								killstreak.remove(p);
							}
						}, 1L);
					} 
		}
	}
}
