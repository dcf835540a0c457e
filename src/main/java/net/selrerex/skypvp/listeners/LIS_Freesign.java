/*
 * Turns signs whose first line is [Free] into free-item signs and opens a display inventory when
 * one is right-clicked. On placement, holders of skypvp.freesigns get the first and fourth lines
 * replaced with designs from LIS_Click.FREESIGNfile. Others are blocked from typing the design
 * title themselves. On a click, the second line is read as the amount and the third as an item id
 * or id:subid, and the item is shown in the centre of a 9-slot inventory filled with stained glass
 * panes.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class LIS_Freesign implements Listener {

	Main plugin;
	public LIS_Freesign(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("skypvp.freesigns")) {
			if (e.getLine(0).equalsIgnoreCase("[Free]")) {

				// Replacing & with § turns config colour codes into section-sign codes; every
				// comparison below converts the title the same way, so placed signs match it
				// exactly.
				e.setLine(0, LIS_Click.FREESIGNfile.getString("freesigns.design.name1").replaceAll("&", "§"));
				e.setLine(3, LIS_Click.FREESIGNfile.getString("freesigns.design.name4").replaceAll("&", "§"));

			}
		} else if (e.getLine(0) != null && e.getLine(0).equals(LIS_Click.FREESIGNfile.getString("freesigns.design.name1").replaceAll("&", "§"))) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// SubID stays 0 when the third line has no colon.
		int ID = 0;
		int SubID = 0;
		int Amount = 0;

		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();

				if (s.getLine(0).equals(LIS_Click.FREESIGNfile.getString("freesigns.design.name1").replaceAll("&", "§"))) {
					if (s.getLine(2).contains(":")) {

						try {
							// A limit of -1 keeps empty parts: "35:14" gives id 35 and subid 14,
							// while "35:" gives an empty second part whose parse throws and ends
							// the click.
							String[] array = s.getLine(2).split(":", -1);
							ID = Integer.valueOf(array[0]);
							SubID = Integer.valueOf(array[1]);
						} catch (NumberFormatException ex) {
							// A bad number is only printed to standard output before returning, so
							// the clicking player sees no effect.
							System.out.println("ERROR: " + s.getLine(2) +  " is not an number!");
							return;
						}

						try {
							Amount = Integer.valueOf(s.getLine(1));
						} catch (NumberFormatException ex) {
							System.out.println("ERROR: " + s.getLine(1) +  " is not an number!");
							return;
						}
						
						Inventory inv = Bukkit.createInventory(null, 9, LIS_Click.FREESIGNfile.getString("freesigns.inv.name").replaceAll("&", "§"));

						for (int i = 0; i < 9; i++) {
							inv.setItem(i, plugin.c().createItem(Material.STAINED_GLASS_PANE, 1, 8, "§8"));
						}
						
						// Slot 4 is the middle of the 9 slots, so the item has four panes on each
						// side; SubID is cast to short for the data value.
						inv.setItem(4, new ItemStack(ID, Amount, (short) SubID));
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

					} else {

						try {
							ID = Integer.valueOf(s.getLine(2));
						} catch (NumberFormatException ex) {
							System.out.println("ERROR: " + s.getLine(2) +  " is not an number!");
							return;
						}

						try {
							Amount = Integer.valueOf(s.getLine(1));
						} catch (NumberFormatException ex) {
							System.out.println("ERROR: " + s.getLine(1) +  " is not an number!");
							return;
						}
						
						Inventory inv = Bukkit.createInventory(null, 9, LIS_Click.FREESIGNfile.getString("freesigns.inv.name").replaceAll("&", "§"));
						
						for (int i = 0; i < 9; i++) {
							inv.setItem(i, plugin.c().createItem(Material.STAINED_GLASS_PANE, 1, 8, "§8"));
						}
						
						// SubID is still 0 here, so the item gets data value 0.
						inv.setItem(4, new ItemStack(ID, Amount, (short) SubID));
						
						p.openInventory(inv);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
					}
				}
			}
		}

	}

}
