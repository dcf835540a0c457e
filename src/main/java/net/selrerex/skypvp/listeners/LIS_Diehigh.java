/*
 * Kills any player in the pvp world whose Y is below the stored High.death value, but only once
 * both a spawn and that height are stored; players in Ccore.edit are skipped.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class LIS_Diehigh implements Listener {

	Main plugin;

	public LIS_Diehigh(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (Ccore.edit.contains(p)) {
			return;
		}

		if (Files.data.contains("Locations.spawn") && Files.data.contains("High.death")
				&& p.getLocation().getWorld().getName().equals(Files.data.getString("worlds.pvp"))) {
			double y = p.getLocation().getY();
			if (y < Files.data.getInt("High.death")) {
				// Fall distance and inventory are reset before health reaches zero, so no items
				// are left to drop.
				p.setFallDistance(0);
				p.getInventory().clear();
				p.setHealth(0);
			}
		}

	}

}
