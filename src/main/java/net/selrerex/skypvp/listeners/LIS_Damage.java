package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * No damage for players in the pvp world at or above the High.damage height. Below it, and in
 * other worlds, damage is untouched.
 */
public class LIS_Damage implements Listener {

	Main plugin;

	public LIS_Damage(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();

			// Only active once a damage height is stored. The test is the one CMD_Spawn uses: a
			// block Y below High.damage in the pvp world is the fight zone.
			if (Files.data.contains("High.damage")
					&& p.getLocation().getWorld().getName().equals(Files.data.getString("worlds.pvp"))) {
				if (p.getLocation().getBlockY() >= Files.data.getInt("High.damage")) {
					e.setCancelled(true);
				}
			}
		}
	}

}
