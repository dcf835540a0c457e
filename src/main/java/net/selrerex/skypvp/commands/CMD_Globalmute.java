/*
 * Toggles a server-wide mute flag stored under the Globalmute key of Files.data and writes it to
 * disk through Files.saveFILE. It then tells every online player the new state with a title built
 * from the Titlesdesign config section. Arguments are ignored, and only the permission decides
 * whether the toggle runs.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Globalmute implements CommandExecutor {
    /**
     * Plugin instance used for the title config lookups and the noPerm reply.
     */
    Main plugin;

    public CMD_Globalmute(Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("skypvp.globalmute")) {
            // Toggle the stored global mute state and announce it to everyone
            if (Files.data.getBoolean("Globalmute")) {
                Files.data.set("Globalmute", false);
                // The new value is saved before the broadcast, so the stored state already matches
                // what players are told.
                Files.saveFILE(Files.data, Files.DATA);
                if (sender instanceof Player)
                    ((Player)sender).playSound(((Player)sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
                for (Player all : Bukkit.getOnlinePlayers()) {
                    // The heading is the same for both states; the subtitle is
                    // Titlesdesign.sub.design followed by the deactivaded text, with & colour
                    // codes turned into section-sign codes.
                    Ccore.sendTitle(all, ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Titlesdesign.head.globalmute")), ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Titlesdesign.sub.design") + this.plugin.getConfig().getString("Titlesdesign.sub.deactivaded")));
                }
            } else {
                Files.data.set("Globalmute", true);
                Files.saveFILE(Files.data, Files.DATA);
                // The sender hears the pop sound only when it is a player; a console toggle still
                // broadcasts to everyone.
                if (sender instanceof Player)
                    ((Player)sender).playSound(((Player)sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
                for (Player all : Bukkit.getOnlinePlayers()) {
                    Ccore.sendTitle(all, ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Titlesdesign.head.globalmute")), ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Titlesdesign.sub.design") + this.plugin.getConfig().getString("Titlesdesign.sub.activated")));
                }
            }
        } else {
            sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.noPerm")));
            if (sender instanceof Player)
                ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
        }
        // Returning false makes Bukkit also send the command's usage text, if plugin.yml defines
        // one.
        return false;
    }
}
