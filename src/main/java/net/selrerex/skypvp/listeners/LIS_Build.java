/*
 * Protects the PvP world and the area around each farmworld location from block placing and
 * breaking. Both handlers build the same four-slot location list from the data file, cancel any
 * change in the world named by "worlds.pvp", then cancel changes within 200 blocks on X and Z of a
 * set farmworld location in the player's world. Players in the shared edit set bypass both checks;
 * in the PvP world this even sets the event back to uncancelled.
 */
package net.selrerex.skypvp.listeners;

import java.util.ArrayList;
import java.util.List;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class LIS_Build implements Listener {

	Main plugin;

	public LIS_Build(Main plugin) {

		this.plugin = plugin;
	}

	// build

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBuild(BlockPlaceEvent e) {

		Player p = e.getPlayer();

		// one entry per farmworld, null where it is not set, so indices match farmworlds
		List<Location> locs = new ArrayList<Location>();

		// Order must stay normal1, normal2, nether, end to match farmworlds.
		if(Files.data.contains("Locations.farmworlds.normal1"))
			locs.add(Files.getDATAloc("Locations.farmworlds.normal1"));
		else
			locs.add(null);
		if(Files.data.contains("Locations.farmworlds.normal2"))
			locs.add(Files.getDATAloc("Locations.farmworlds.normal2"));
		else
			locs.add(null);
		if(Files.data.contains("Locations.farmworlds.nether"))
			locs.add(Files.getDATAloc("Locations.farmworlds.nether"));
		else
			locs.add(null);
		if(Files.data.contains("Locations.farmworlds.end"))
			locs.add(Files.getDATAloc("Locations.farmworlds.end"));
		else
			locs.add(null);

		List<String> farmworlds = new ArrayList<String>();
		farmworlds.add("normal1");
		farmworlds.add("normal2");
		farmworlds.add("nether");
		farmworlds.add("end");

		// The world tested is the player's, not the block's; an edit-mode player returns early,
		// which skips the farmworld checks and undoes a cancel set by an earlier listener.
		if(p.getLocation().getWorld().getName().equals(Files.data.getString("worlds.pvp"))) {
			if(Ccore.edit.contains(p)) {
				e.setCancelled(false);
				return;
			}
			// No return here, so the loop below still runs and can play the pop sound inside a
			// protected area.
			e.setCancelled(true);
		}

		for(int i = 0; i < 4; i++) {

			// Checking the key again means locs.get(i) is only read where a location was stored,
			// never from a null slot.
			if(Files.data.contains("Locations.farmworlds." + farmworlds.get(i))) {

				Location loc = locs.get(i);

				// The box is open on each side: with a farmworld location at X 100, blocks at X
				// -99 through 299 are protected and X -100 or 300 are not; height is not checked.
				if(p.getLocation().getWorld().getName().equals(loc.getWorld().getName()) && e
					.getBlockPlaced()
					.getLocation()
					.getBlockX() < Integer.valueOf(200 + loc.getBlockX()) && e
					.getBlockPlaced()
					.getLocation()
					.getBlockX() > Integer.valueOf(loc.getBlockX() - 200) && e
						.getBlockPlaced()
						.getLocation()
						.getBlockZ() < Integer.valueOf(200 + loc.getBlockZ()) && e
							.getBlockPlaced()
							.getLocation()
							.getBlockZ() > Integer.valueOf(loc.getBlockZ() - 200)) {

					// Edit-mode players are left alone here; everyone else is cancelled and hears
					// the pop sound.
					if(!Ccore.edit.contains(p)) {

						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
					}
				}
			}
		}
	}

	// break

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBreak(BlockBreakEvent e) {

		Player p = e.getPlayer();

		// one entry per farmworld, null where it is not set, so indices match farmworlds
		List<Location> locs = new ArrayList<Location>();

		// Order must stay normal1, normal2, nether, end to match farmworlds.
		if(Files.data.contains("Locations.farmworlds.normal1"))
			locs.add(Files.getDATAloc("Locations.farmworlds.normal1"));
		else
			locs.add(null);
		if(Files.data.contains("Locations.farmworlds.normal2"))
			locs.add(Files.getDATAloc("Locations.farmworlds.normal2"));
		else
			locs.add(null);
		if(Files.data.contains("Locations.farmworlds.nether"))
			locs.add(Files.getDATAloc("Locations.farmworlds.nether"));
		else
			locs.add(null);
		if(Files.data.contains("Locations.farmworlds.end"))
			locs.add(Files.getDATAloc("Locations.farmworlds.end"));
		else
			locs.add(null);

		List<String> farmworlds = new ArrayList<String>();
		farmworlds.add("normal1");
		farmworlds.add("normal2");
		farmworlds.add("nether");
		farmworlds.add("end");

		// Same as placing: edit-mode players in the PvP world return with the event uncancelled,
		// others are cancelled and still go through the farmworld loop.
		if(p.getLocation().getWorld().getName().equals(Files.data.getString("worlds.pvp"))) {
			if(Ccore.edit.contains(p)) {
				e.setCancelled(false);
				return;
			}
			e.setCancelled(true);
		}

		for(int i = 0; i < 4; i++) {

			if(Files.data.contains("Locations.farmworlds." + farmworlds.get(i))) {

				Location loc = locs.get(i);

				// The broken block's own position is tested, with the same open 200-block box as
				// placing.
				if(p.getLocation().getWorld().getName().equals(loc.getWorld().getName()) && e
					.getBlock()
					.getLocation()
					.getBlockX() < Integer.valueOf(200 + loc.getBlockX()) && e
					.getBlock()
					.getLocation()
					.getBlockX() > Integer.valueOf(loc.getBlockX() - 200) && e
						.getBlock()
						.getLocation()
						.getBlockZ() < Integer.valueOf(200 + loc.getBlockZ()) && e
							.getBlock()
							.getLocation()
							.getBlockZ() > Integer.valueOf(loc.getBlockZ() - 200)) {
					if(!Ccore.edit.contains(p)) {
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
					}
				}
			}
		}
	}

}
