/*
 * Lets a player with skypvp.cheat add to or subtract from a stored stat of another player, given
 * by name, using /cheat <stat> <player> <add|remove> <amount>. The stat must be one of seven fixed
 * names. ncase and lcase are written to casesTable and the rest to skypvpTable, through
 * plugin.c().addint or removeint with the lowercased column name. After the change, the sender's
 * scoreboard is refreshed, along with the target's if the target is online. Any other argument
 * count, stat or action prints the help text, and senders that are not players are refused.
 */
package net.selrerex.skypvp.commands;

import java.util.ArrayList;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Cheat implements CommandExecutor {
    private Main plugin;

    public CMD_Cheat(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("skypvp.cheat")) {
                if(args.length == 4) {
                    // Bukkit.getPlayer returns null when no matching player is online. Only the
                    // scoreboard refreshes depend on that result; the stat calls use the name
                    // itself.
                    String name = args[1];
                    Player target = Bukkit.getPlayer(name);
                    // This refresh runs before any validation, so it happens even when the command
                    // is rejected later on.
                    if(target != null)
                        plugin.c().updateScoreboard(target);
                    // The allowed stat names, which are also used as the column names in the two
                    // tables.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("coins");
                    list.add("kitlvl");
                    list.add("elo");
                    list.add("kills");
                    list.add("death");
                    list.add("ncase");
                    list.add("lcase");
                    try {
                        // The amount must parse as an int and be positive. For example, "5"
                        // passes, while "0", "-3" and "abc" end the command with a message and a
                        // sound. Subtraction is done through the remove action, never through a
                        // negative amount.
                        int i = Integer.parseInt(args[3]);
                        if (i <= 0) {
                            p.sendMessage(plugin.c().returnSTRING("The Amount must be over 0!"));
                            p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                            return true;
                        }
                    } catch (NumberFormatException ex) {
                        p.sendMessage(plugin.c().returnSTRING(args[3] + " is not a number!"));
                        p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                        return true;
                    }
                    // List.contains is case sensitive, so only the exact lowercase names get
                    // through; "Coins", for example, reaches the help text even though later
                    // checks ignore case.
                    if(list.contains(args[0])) {
                        String table;
                        // Case counts are stored in casesTable and every other stat in
                        // skypvpTable; the column name is the stat name.
                        if(args[0].equalsIgnoreCase("ncase") || args[0].equalsIgnoreCase("lcase"))
                            table = "casesTable";
                        else
                            table = "skypvpTable";
                        // The action word is matched ignoring case, so "ADD" and "add" behave the
                        // same.
                        if(args[2].equalsIgnoreCase("add")) {
                            // Integer.valueOf parses the amount again; it cannot fail here because
                            // the same string was validated above.
                            plugin.c().addint(name, Integer.valueOf(args[3]), table, args[0].toLowerCase());
                            p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                            // The sender's own scoreboard is refreshed as well, which covers a
                            // sender who changed their own stats.
                            plugin.c().updateScoreboard(p);
                            if(target != null)
                                plugin.c().updateScoreboard(target);
                            p.sendMessage(plugin.c().returnSTRING("Succsesfully add §a" + name + " §7" + args[3] + " " + args[0].toLowerCase()));
                        } else if(args[2].equalsIgnoreCase("remove")) {
                            // Same path as add, except the value goes to removeint; the order of
                            // the message and the refreshes has no effect on the result.
                            plugin.c().removeint(name, Integer.valueOf(args[3]), table, args[0].toLowerCase());
                            p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                            p.sendMessage(plugin.c().returnSTRING("Succsesfully removed §a" + name  + " §7" + args[3] + " " + args[0].toLowerCase()));
                            plugin.c().updateScoreboard(p);
                            if(target != null)
                                plugin.c().updateScoreboard(target);
                        } else {
                            // The stat was valid but the action was neither add nor remove, so the
                            // help text is shown.
                            p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                            p.sendMessage(plugin.c().returnSTRING("Cheat - Commands:"));
                            p.sendMessage(plugin.c().returnSTRING("coins §8: §c/cheat coins <Player> <add/remove> <int>"));
                            p.sendMessage(plugin.c().returnSTRING("kitlvl §8: §c/cheat kitlvl <Player> <add/remove> <int>"));
                            p.sendMessage(plugin.c().returnSTRING("elo §8: §c/cheat elo <Player> <add/remove> <int>"));
                            p.sendMessage(plugin.c().returnSTRING("kills §8: §c/cheat kills <Player> <add/remove> <int>"));
                            p.sendMessage(plugin.c().returnSTRING("death §8: §c/cheat death <Player> <add/remove> <int>"));
                            p.sendMessage(plugin.c().returnSTRING("Normal Case §8: §c/cheat ncase <Player> <add/remove> <int>"));
                            p.sendMessage(plugin.c().returnSTRING("Legendary Case §8: §c/cheat lcase <Player> <add/remove> <int>"));
                        }
                    }  else {
                        // The stat name is not one of the seven allowed, so the same help text is
                        // shown.
                        p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                        p.sendMessage(plugin.c().returnSTRING("Cheat - Commands:"));
                        p.sendMessage(plugin.c().returnSTRING("coins §8: §c/cheat coins <Player> <add/remove> <int>"));
                        p.sendMessage(plugin.c().returnSTRING("kitlvl §8: §c/cheat kitlvl <Player> <add/remove> <int>"));
                        p.sendMessage(plugin.c().returnSTRING("elo §8: §c/cheat elo <Player> <add/remove> <int>"));
                        p.sendMessage(plugin.c().returnSTRING("kills §8: §c/cheat kills <Player> <add/remove> <int>"));
                        p.sendMessage(plugin.c().returnSTRING("death §8: §c/cheat death <Player> <add/remove> <int>"));
                        p.sendMessage(plugin.c().returnSTRING("Normal Case §8: §c/cheat ncase <Player> <add/remove> <int>"));
                        p.sendMessage(plugin.c().returnSTRING("Legendary Case §8: §c/cheat lcase <Player> <add/remove> <int>"));
                    }
                } else {
                    // Reached whenever there are not exactly four arguments.
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING("Cheat - Commands:"));
                    p.sendMessage(plugin.c().returnSTRING("coins §8: §c/cheat coins <Player> <add/remove> <int>"));
                    p.sendMessage(plugin.c().returnSTRING("kitlvl §8: §c/cheat kitlvl <Player> <add/remove> <int>"));
                    p.sendMessage(plugin.c().returnSTRING("elo §8: §c/cheat elo <Player> <add/remove> <int>"));
                    p.sendMessage(plugin.c().returnSTRING("kills §8: §c/cheat kills <Player> <add/remove> <int>"));
                    p.sendMessage(plugin.c().returnSTRING("death §8: §c/cheat death <Player> <add/remove> <int>"));
                    p.sendMessage(plugin.c().returnSTRING("Normal Case §8: §c/cheat ncase <Player> <add/remove> <int>"));
                    p.sendMessage(plugin.c().returnSTRING("Legendary Case §8: §c/cheat lcase <Player> <add/remove> <int>"));
                }
            } else {
                p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
                p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
        } else {
            // Only players can use this, because every branch above plays sounds at the sender's
            // location.
            sender.sendMessage("You must be a Player, to use this Command!");
        }
        // Returns false even after a successful change, so Bukkit may also show the usage text
        // from plugin.yml.
        return false;
    }
}
