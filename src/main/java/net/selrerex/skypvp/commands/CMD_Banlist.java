/*
 * Shows banned player names from the bannedplayers list in BAN.BANfile, ten per page. For players,
 * each name is a chat line that suggests /unban <name> when clicked and shows the stored reason on
 * hover; the console gets plain text lines. With no argument, page 1 is shown. With one argument,
 * it must parse as a positive integer page number. The list is read once at the start of each
 * call, so the count, the entries and the next-page hint all come from the same list.
 */
package net.selrerex.skypvp.commands;

import java.util.List;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Banlist implements CommandExecutor {
    private Main plugin;

    public CMD_Banlist(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // All indexes below refer to the order of this list.
        List<String> list = BAN.BANfile.getStringList("bannedplayers");

        if (sender.hasPermission("skypvp.banlist")) {
            // With no argument, only indexes 0 to 9 are shown.
            if (args.length == 0) {
                if (!list.isEmpty()) {
                    sender.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    sender.sendMessage(plugin.c().returnSTRING("Alle Bans: §a" + list.size()));
                    sender.sendMessage(plugin.c().returnSTRING("Banliste &aSeite #1&7:"));
                    sender.sendMessage("");
                    // The i < size check skips slots past the end; for example, with 4 bans the
                    // loop prints 4 lines and ignores indexes 4 to 9.
                    for (int i = 0; i < 10; i++) {
                        if (i < list.size()) {
                            TextComponent select = new TextComponent();
                            select.setText(plugin.c().returnSTRING("- §c" + list.get(i)));
                            select.setBold(true);
                            // SUGGEST_COMMAND only fills the player's chat input, so the operator
                            // still has to send /unban themselves.
                            select.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/unban " + list.get(i)));
                            // A new BAN is created for each entry to look up that player's reason
                            // for the hover text.
                            select.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§aGrund§7: §f" + new BAN(plugin).getReason(list.get(i))).create()));

                            if (sender instanceof Player) {
                                Player p = (Player) sender;

                                // Click and hover events only work through spigot().sendMessage;
                                // the console branch below gets the plain text without them.
                                p.spigot().sendMessage(select);
                            } else {
                                sender.sendMessage(plugin.c().returnSTRING("- §c" + list.get(i)));
                            }
                        }
                    }
                    // The hint for page 2 appears only when there are more than ten bans.
                    if (list.size() > 10) {
                        sender.sendMessage("");
                        sender.sendMessage(plugin.c().returnSTRING("/banlist 2 - für Seite #2"));
                    }
                    sender.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    return false;
                } else {
                    sender.sendMessage(plugin.c().returnSTRING("Es wurde bislang noch keiner gebannt!"));
                }
            } else if (args.length == 1) {
                try {
                    // The page is parsed here only to validate it; it is parsed again after the
                    // empty-list check.
                    int i = Integer.parseInt(args[0]);
                    if (i <= 0) {
                        sender.sendMessage(plugin.c().returnSTRING("Der Wert muss über 0 liegen!"));
                        return true;
                    }
                } catch (NumberFormatException ex) {
                    sender.sendMessage(plugin.c().returnSTRING(args[0] + " muss eine Nummer sein!"));
                    return true;
                }
                if (!list.isEmpty()) {
                    sender.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    // Cannot throw here, because the same string has already parsed successfully
                    // above.
                    int page = Integer.parseInt(args[0]);
                    sender.sendMessage(plugin.c().returnSTRING("Alle Bans:" + list.size()));
                    sender.sendMessage(plugin.c().returnSTRING("Banlist &aSeite #" + (page) + "&7:"));
                    sender.sendMessage("");
                    // Page n covers indexes (n-1)*10 to n*10-1; for example, page 3 shows indexes
                    // 20 to 29. A page beyond the end prints the header with no entries.
                    for (int i = ((page * 10) - 10); i < (page * 10); i++) {
                        if (i < list.size()) {
                            TextComponent select = new TextComponent();
                            select.setText(plugin.c().returnSTRING("- §c" + list.get(i)));
                            select.setBold(true);
                            select.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/unban " + list.get(i)));
                            select.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§aGrund§7: §f" + new BAN(plugin).getReason(list.get(i))).create()));

                            if (sender instanceof Player) {
                                Player p = (Player) sender;

                                p.spigot().sendMessage(select);
                            } else {
                                sender.sendMessage(plugin.c().returnSTRING("- §c" + list.get(i)));
                            }
                        }
                    }
                    // The next-page hint appears only when entries exist after this page; for
                    // example, with 25 bans, page 2 shows indexes 10 to 19 and points to /banlist
                    // 3.
                    if (list.size() > page * 10) {
                        sender.sendMessage("");
                        sender.sendMessage(plugin.c().returnSTRING("/banlist " + (page + 1) + " - für Seite #" + (page + 1)));
                    }
                    sender.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    return false;
                } else {
                    sender.sendMessage(plugin.c().returnSTRING("Es wurde bislang noch keiner gebannt!"));
                }
            } else {
                // Two or more arguments fall through to the syntax message, which appends the
                // usage to the configured prefix.
                sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "banlist <Seite (1,2,3...)>"));
                if(sender instanceof Player)
                    ((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
        } else {
            sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
            if(sender instanceof Player)
                ((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
        }
        return false;
    }
}
