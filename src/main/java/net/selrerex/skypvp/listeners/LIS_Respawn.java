/*
 * On respawn, gives the player the kit through setikit and sends them to the spawn point stored in
 * the data file, if one has been set.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class LIS_Respawn implements Listener {

    Main plugin;
    public LIS_Respawn(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority runs this handler after lower-priority listeners, so the respawn location
     * it sets replaces theirs.
     */
    @EventHandler (priority = EventPriority.HIGHEST)
    public void onRespawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();

        plugin.c().setikit(p);

            // With no Locations.spawn entry, the respawn location the event already holds is left
            // unchanged.
            if(Files.data.contains("Locations.spawn"))
                e.setRespawnLocation(Files.getDATAloc("Locations.spawn"));
    }
}
