/*
 * Handles the ban command. With permission skypvp.ban and exactly two arguments, a player name and
 * a reason key, it reads the reason under Banreasons.<key> in the plugin config and passes the
 * name, reason text, sender name and time to BAN. A key without a name entry lists every
 * configured reason instead. A player that plugin.c().playerExists does not know is put on the
 * blacklist through BAN. Each failure path sends a message and, for players, plays a sound.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Ban implements CommandExecutor {
    private Main plugin;

    public CMD_Ban(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("skypvp.ban")) {
            if (args.length == 2) {
                if (plugin.c().playerExists(args[0])) {
                    // The reason key must have a name entry; for example, /ban Steve 2 reads
                    // Banreasons.2.name, Banreasons.2.perm and Banreasons.2.time.
                    if (plugin.getConfig().contains("Banreasons." + args[1] + ".name")) {
                        // Each reason has its own permission node, so a sender can hold skypvp.ban
                        // and still be refused a particular reason.
                        if (sender.hasPermission(plugin.getConfig().getString("Banreasons." + args[1] + ".perm"))) {
                            // The sender's name is recorded as the one who issued the ban. getLong
                            // returns 0 when the time entry is absent.
                            new BAN(plugin).Ban(args[0], plugin.getConfig().getString("Banreasons." + args[1] + ".name"), sender.getName(), plugin.getConfig().getLong("Banreasons." + args[1] + ".time"));
                            if(sender instanceof Player)
                                ((Player) sender).playSound(((Player) sender).getLocation(), Sound.IRONGOLEM_DEATH, 1, 1);
                        } else {
                            sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
                            if(sender instanceof Player)
                                ((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                        }
                    } else {
                        sender.sendMessage(plugin.c().returnSTRING("Alle Ban-Gründe:"));
                        // Only keys 0 to 199 are checked, and only those with a name entry are
                        // listed, so non-numeric or larger keys never appear here.
                        for (int i = 0; i < 200; i++) {
                            if(plugin.getConfig().contains("Banreasons." + i + ".name")) {
                                sender.sendMessage(plugin.c().returnSTRING("§8[§e" + i + "§8] §7" + plugin.getConfig().getString("Banreasons." + i + ".name")));
                            }
                        }
                        // Returns false after the reason list, as every other path here does.
                        return false;
                    }
                } else {
                    sender.sendMessage(plugin.c().returnSTRING("Dieser Spieler ist in der Datenbank nicht bekannt. Er wird nun auf die &8Blacklist &7gesetzt."));
                    // The contains check stops the same name being added to the blacklist twice.
                    if(!new BAN(plugin).containsblacklist(args[0]))
                        new BAN(plugin).addblacklist(args[0]);
                    if(sender instanceof Player)
                        ((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                }
            } else {
                sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "ban <Player> <Reason (1,2,3,...)>"));
                if(sender instanceof Player)
                    ((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
        } else {
            sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
            if(sender instanceof Player)
                ((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
        }
        // Bukkit treats false as incorrect use and shows the command's usage text from plugin.yml
        // when one is set.
        return false;
    }
}
