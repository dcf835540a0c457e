/*
 * Handles right-clicks on villagers whose custom name is visible by comparing that name with four
 * colour-translated names from the Villager.names config. A player in Ccore.edit who sneaks while
 * holding redstone removes the villager and, for a known name, clears its location in the data
 * file and saves it. Other players get the menu tied to the matching name. Every match cancels the
 * event and plays a sound.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class LIS_Entityinteract implements Listener {
	
	private Main plugin;
	public LIS_Entityinteract(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onEntityinteract(PlayerInteractEntityEvent e) {
		
		
		// Player
		Player p = e.getPlayer();
		
		
		// Interact with Villager
		if (e.getRightClicked().getType() == EntityType.VILLAGER) {
			// Villagers without a visible custom name are ignored, so their default behaviour
			// stays.
			if (e.getRightClicked().isCustomNameVisible()) {
				
				
				// All three conditions are needed for removal; an editor who is not sneaking or
				// not holding redstone falls through to the menu branch.
				if (Ccore.edit.contains(p) && p.isSneaking() && p.getItemInHand().getType() == Material.REDSTONE) {
					// Villager [all]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.all")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						Files.data.set("Locations.villager.all", null);
						// The data file is saved right after the entry is nulled, so the stored
						// location is gone even if the server stops later.
						Files.saveFILE(Files.data, Files.DATA);
						e.getRightClicked().remove();
					} else
					// Villager [DailyRewards]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.dailyrewards")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						Files.data.set("Locations.villager.dailyrewards", null);
						Files.saveFILE(Files.data, Files.DATA);
						e.getRightClicked().remove();
					} else
					// Villager [Cases]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.cases")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						Files.data.set("Locations.villager.cases", null);
						Files.saveFILE(Files.data, Files.DATA);
						e.getRightClicked().remove();
					} else
					// Villager [Adminshop]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.adminshop")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						Files.data.set("Locations.villager.adminshop", null);
						Files.saveFILE(Files.data, Files.DATA);
						e.getRightClicked().remove();
					} else {
						// In edit mode, any other visibly named villager is also removed, but no
						// data entry is touched because no key matches.
						e.setCancelled(true);
						e.getRightClicked().remove();
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
					}
								
				} else {
					// Villager [Dailyrewards]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.dailyrewards")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						plugin.c().invREWARDS(p);	
					}
					// Villager [Cases]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.cases")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						plugin.c().invCASES(p, "normal");
					}
					// Villager [Adminshop]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.adminshop")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						plugin.c().invADMINSHOP(p);
					}
					// Villager [all]
					if (e.getRightClicked().getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.all")))) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						plugin.c().invMAININV(p);
					}
				}
				
			}
		}
		
	}
	
}
