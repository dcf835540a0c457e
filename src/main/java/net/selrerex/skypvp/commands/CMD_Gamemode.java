/*
 * Handles a game-mode command that switches either the sender or a named online player into one of
 * four Bukkit game modes, chosen by the digits 0 to 3. The permission is checked first. The
 * argument count then picks one of two paths: the self path, which needs a Player sender, or the
 * target path, which any sender, including the console, may use. Each change shows a title to the
 * affected player through Ccore.sendTitle. Each refusal sends a config-driven message, plus a bat
 * sound when the sender is a player.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Gamemode implements CommandExecutor {
    /**
     * Plugin instance used to read config messages and to reach the returnSTRING call on
     * plugin.c().
     */
    private Main plugin;

    public CMD_Gamemode(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Every branch ends at the same return false, which Bukkit treats as a failed use, so the
     * usage text from plugin.yml, if one is set, is also sent after each outcome.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("skypvp.gamemode")) {
            // One argument means the sender changes their own mode, so the sender must be a
            // Player, and the digit in args[0] picks the mode.
            if (args.length == 1) {
                if (sender instanceof Player) {
                    Player p = (Player)sender;
                    // Only the exact strings 0, 1, 2 and 3 match; for example 'creative' or '01'
                    // falls through to the syntax message below. In each case the title is sent
                    // before the mode is set.
                    if (args[0].equalsIgnoreCase("0")) {
                        Ccore.sendTitle(p, "§7GameMode", "§8» §aSURVIVAL");
                        p.setGameMode(GameMode.SURVIVAL);
                    } else if (args[0].equalsIgnoreCase("1")) {
                        Ccore.sendTitle(p, "§7GameMode", "§8» §aCREATIVE");
                        p.setGameMode(GameMode.CREATIVE);
                    } else if (args[0].equalsIgnoreCase("2")) {
                        Ccore.sendTitle(p, "§7GameMode", "§8» §aADVENTURE");
                        p.setGameMode(GameMode.ADVENTURE);
                    } else if (args[0].equalsIgnoreCase("3")) {
                        Ccore.sendTitle(p, "§7GameMode", "§8» §aSPECTATOR");
                        p.setGameMode(GameMode.SPECTATOR);
                    } else {
                        sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.fSyntax") + "gm <0-3> [Player]"));
                        if (sender instanceof Player)
                            ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
                    }
                } else {
                    // Console senders reach here when they give a mode without a target; this
                    // reply uses messages.prefix directly instead of going through returnSTRING.
                    sender.sendMessage(this.plugin.getConfig().getString("messages.prefix") + "You must be a Player, to use this Command!");
                }
            } else if (args.length == 2) {
                // Bukkit.getPlayer returns null when no online player matches the name, which
                // leads to the messages.notOnline reply below.
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    if (args[0].equalsIgnoreCase("0")) {
                        Ccore.sendTitle(target, "§7GameMode", "§8» §aSURVIVAL");
                        // The sender gets a confirmation naming the target, sent just before the
                        // target's mode is actually changed.
                        sender.sendMessage(this.plugin.c().returnSTRING("Der Spieler hat §6" + target.getName() + " §7ist jetzt im §fSURVIVAL §7Modus."));
                        target.setGameMode(GameMode.SURVIVAL);
                    } else if (args[0].equalsIgnoreCase("1")) {
                        Ccore.sendTitle(target, "§7GameMode", "§8» §aCREATIVE");
                        sender.sendMessage(this.plugin.c().returnSTRING("Der Spieler hat §6" + target.getName() + " §7ist jetzt im §fCREATIVE §7Modus."));
                        target.setGameMode(GameMode.CREATIVE);
                    } else if (args[0].equalsIgnoreCase("2")) {
                        Ccore.sendTitle(target, "§7GameMode", "§8» §aADVENTURE");
                        sender.sendMessage(this.plugin.c().returnSTRING("Der Spieler hat §6" + target.getName() + " §7ist jetzt im §fADVENTURE §7Modus."));
                        target.setGameMode(GameMode.ADVENTURE);
                    } else if (args[0].equalsIgnoreCase("3")) {
                        Ccore.sendTitle(target, "§7GameMode", "§8» §aSPECTATOR");
                        sender.sendMessage(this.plugin.c().returnSTRING("Der Spieler hat §6" + target.getName() + " §7ist jetzt im §fSPECTATOR §7Modus."));
                        target.setGameMode(GameMode.SPECTATOR);
                    } else {
                        // An unknown digit with a valid target gets the same syntax hint as the
                        // self path; the target is left unchanged and sees no title.
                        sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.fSyntax") + "gm <0-3> [Player]"));
                        if (sender instanceof Player)
                            ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
                    }
                } else {
                    sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.notOnline")));
                    if (sender instanceof Player)
                        ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
                }
            } else {
                // Zero, or three or more, arguments land here with the same syntax hint and bat
                // sound used for an unknown mode digit.
                sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.fSyntax") + "gm <0-3> [Player]"));
                if (sender instanceof Player)
                    ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
            }
        } else {
            // Without skypvp.gamemode nothing is changed, whatever the arguments.
            sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.noPerm")));
            if (sender instanceof Player)
                ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
        }
        return false;
    }
}
