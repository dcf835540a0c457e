/*
 * Lets a permitted sender either list the five configured MOTD texts under Motd.list or pick one
 * of them by number. The choice is stored as Motd.number in the plugin config, which is then
 * saved. Input outside 1 to 5, non-numeric input and wrong argument counts end with a German error
 * or the syntax hint, plus a bat sound when the sender is a player.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Motd implements CommandExecutor {
    Main plugin;

    public CMD_Motd(Main plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("skypvp.motd")) {
            // Holds the parsed choice between the range check and the confirmation reply.
            int i;
            if (args.length == 1) {
                // Any single argument other than list, in any letter case, is treated as a number;
                // 'LIST' therefore also shows the list.
                if (!args[0].equalsIgnoreCase("list")) {
                    try {
                        // parseInt accepts a leading sign, so '+3' selects 3, while 'abc' or '3.5'
                        // throws and reaches the catch below.
                        i = Integer.parseInt(args[0]);
                        // The range check keeps the choice among the five Motd.list keys; for
                        // example 0 or 6 is refused and the config is left untouched.
                        if (i < 1 || i > 5) {
                            sender.sendMessage(this.plugin.c().returnSTRING("Der Wert muss über 0 und kleiner als 6 sein!"));
                            if (sender instanceof Player)
                                ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
                            return true;
                        }
                        // Integer.valueOf parses the same text again and stores the same value as
                        // i, so the number written here is within 1 to 5.
                        this.plugin.getConfig().set("Motd.number", Integer.valueOf(args[0]));
                        this.plugin.saveConfig();
                        this.plugin.saveConfig();
                        // The reply reads Motd.list.<i> back from the config, so choosing 3 shows
                        // the text stored under Motd.list.3.
                        sender.sendMessage(this.plugin.c().returnSTRING("Die Motd ist nun: (§e" + i + "§7) §r§7" + this.plugin.getConfig().getString("Motd.list." + i)));
                    } catch (NumberFormatException e) {
                        // The raw argument is echoed back, so '/motd abc' answers that abc is not
                        // a number.
                        sender.sendMessage(this.plugin.c().returnSTRING(args[0] + " ist keine Zahl!"));
                        if (sender instanceof Player)
                            ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
                        return true;
                    }
                } else {
                    sender.sendMessage(this.plugin.c().returnSTRING("Alle eingestellten Motds: "));
                    // translateAlternateColorCodes runs over the returnSTRING result and the
                    // configured text together, so & colour codes in stored MOTDs appear as
                    // colours.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.c().returnSTRING("§8[§e1§8] §7") + 
                            this.plugin.getConfig().getString("Motd.list.1")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.c().returnSTRING("§8[§e2§8] §7") + 
                            this.plugin.getConfig().getString("Motd.list.2")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.c().returnSTRING("§8[§e3§8] §7") + 
                            this.plugin.getConfig().getString("Motd.list.3")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.c().returnSTRING("§8[§e4§8] §7") + 
                            this.plugin.getConfig().getString("Motd.list.4")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.c().returnSTRING("§8[§e5§8] §7") + 
                            this.plugin.getConfig().getString("Motd.list.5")));
                }
            } else {
                // No argument, or two or more, gets the syntax hint naming list and the range 1-5.
                sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.fSyntax") + "motd <list/1-5>"));
                if (sender instanceof Player)
                    ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
            }
        } else {
            sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.noPerm")));
            if (sender instanceof Player)
                ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
        }
        // Returning true on every path, including the early returns above, stops Bukkit from
        // adding its usage text.
        return true;
    }
}
