/*
 * On quit, makes sure a database record exists for the player's UUID. It then shows a configured
 * leave message for holders of skypvp.teamjoin and hides the quit message for everyone else.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LIS_Quit implements Listener {

    Main plugin;
    public LIS_Quit(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        // Creates the record with the current UUID and name only when that UUID has none.
        if(!plugin.c().playerExistsUUID(p.getUniqueId().toString()))
            plugin.c().createPlayer(p.getUniqueId().toString(), p.getName());

            // This check runs on every quit, because the if above covers only the createPlayer
            // line.
            if(p.hasPermission("skypvp.teamjoin"))
                e.setQuitMessage(plugin.c().returnSTRING(Files.messages.getString("messages.leave.teammember").replace("%PLAYER%", p.getName())));
              else
                e.setQuitMessage(null);
    }
}
