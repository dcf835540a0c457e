/*
 * Opens a ranking menu when a player interacts while holding a book whose display name starts with
 * a fixed prefix. The text after the prefix is passed to invRANKING.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class LIS_Interact implements Listener {


	Main plugin;
	public LIS_Interact(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand().getType() == Material.BOOK) {
			if (p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().startsWith("§8» §aRang Buch §7- §f")) {
			// Removing the prefix leaves only the suffix; for example, the prefix followed by
			// "Top" yields "Top".
			String s = p.getItemInHand().getItemMeta().getDisplayName().replace("§8» §aRang Buch §7- §f", "");
			
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invRANKING(p, s);
			}
		}
	}
}
