/*
 * Answers server-list pings with a MOTD picked from the config and a max-player count that is
 * either fixed or follows the online count.
 */
package net.selrerex.skypvp.listeners;

import net.selrerex.skypvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class LIS_ServerPing implements Listener {

    private Main plugin;
    public LIS_ServerPing(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPing(ServerListPingEvent e) {

        // The index selects the key, e.g. Motd.number 2 reads Motd.list.2; codes written with &
        // are turned into colour codes.
        int i = plugin.getConfig().getInt("Motd.number");

            e.setMotd(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Motd.list." + i)));

        // In dynamic mode the list always shows one free slot, e.g. 7 online shows 7/8.
        if(plugin.getConfig().getBoolean("Maxplayers.dynamic"))
            e.setMaxPlayers(e.getNumPlayers()+1);
        else
            e.setMaxPlayers(plugin.getConfig().getInt("Maxplayers.amount"));
    }
}
