/*
 * Prints a paged list of command names to the sender: six hard-coded pages, chosen by a single
 * argument, with each line passed through returnSTRING on plugin.c(). With no argument, the first
 * page is shown. Any other argument or argument count produces the syntax hint, plus a bat sound
 * when the sender is a player. The listed names are plain text only, and nothing here checks that
 * those commands exist or that the sender may run them.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Help implements CommandExecutor {
    /**
     * Plugin instance used for the returnSTRING call and for the fSyntax and noPerm config
     * messages.
     */
    private Main plugin;

    public CMD_Help(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * The page is chosen purely by string comparison on args[0], and nothing is parsed as a
     * number, so '02' or '+2' is refused even though it reads as two.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Without skypvp.help the sender only gets the noPerm message, even for the default first
        // page.
        if (sender.hasPermission("skypvp.help")) {
            // No argument shows page 1, and these eleven lines repeat the block used when args[0]
            // is 1, so an edit to page 1 must be made in both places.
            if (args.length == 0) {
                // Each page header names the next page, so adding or renumbering a page means
                // updating these headers and the <1-6> range in both syntax messages.
                sender.sendMessage(this.plugin.c().returnSTRING("Seite 1 (/help 2 für Seite 2):"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/ban"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/banlist"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/blacklist"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/broadcast"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/build"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/cheat"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/check"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/cc"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/edit"));
                sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/edititem"));
            } else if (args.length == 1) {
                // equalsIgnoreCase on digits behaves like equals; for example 'eins' or '01' ends
                // at the syntax hint.
                if (args[0].equalsIgnoreCase("1")) {
                    sender.sendMessage(this.plugin.c().returnSTRING("Seite 1 (/help 2 für Seite 2):"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/ban"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/banlist"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/blacklist"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/broadcast"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/build"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/cheat"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/check"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/cc"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/edit"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/edititem"));
                } else if (args[0].equalsIgnoreCase("2")) {
                    // Pages 1 to 5 each hold ten entries in roughly alphabetical order; page 2
                    // continues at /editkit, where page 1 stopped at /edititem.
                    sender.sendMessage(this.plugin.c().returnSTRING("Seite 2 (/help 3 für Seite 3):"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/editkit"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/editmap"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/enderchest"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/event"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/feed"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/fix"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/fly"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/gamemode"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/getvote"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/globalmute"));
                } else if (args[0].equalsIgnoreCase("3")) {
                    // Page 3 lists /help itself alongside the other commands.
                    sender.sendMessage(this.plugin.c().returnSTRING("Seite 3 (/help 4 für Seite 4):"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/heal"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/help"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/invsee"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/kick"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/kickall"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/kill"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/kit"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/maxplayer"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/motd"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/msg"));
                } else if (args[0].equalsIgnoreCase("4")) {
                    sender.sendMessage(this.plugin.c().returnSTRING("Seite 4 (/help 5 für Seite 5):"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/mute"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/mutelist"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/notify"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/pay"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/ranks"));
                    // The three REPORT-SYSTEM entries are grouped together on page 4 and break the
                    // alphabetical order.
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/back (REPORT-SYSTEM)"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/select (REPORT-SYSTEM)"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/report (REPORT-SYSTEM)"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/shop"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/skull"));
                } else if (args[0].equalsIgnoreCase("5")) {
                    sender.sendMessage(this.plugin.c().returnSTRING("Seite 5 (/help 6 für Seite 6):"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/spawn"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/speed"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/stats"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/teamchat"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/time"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/top"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/tp"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/tpall"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/tphere"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/ts"));
                } else if (args[0].equalsIgnoreCase("6")) {
                    // The last page has no pointer to a further page and holds only seven entries.
                    sender.sendMessage(this.plugin.c().returnSTRING("Seite 6:"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/unban"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/unmute"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/vanish"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/vote"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/wartungen"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/workbench"));
                    sender.sendMessage(this.plugin.c().returnSTRING("§8- §c/yt"));
                } else {
                    // Any other single argument, such as 7 or 0, gets the syntax hint naming the
                    // valid range 1-6.
                    sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.fSyntax") + "help <1-6>"));
                    if (sender instanceof Player)
                        ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
                }
            } else {
                // Two or more arguments are refused the same way, even when the first one is a
                // valid page number.
                sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.fSyntax") + "help <1-6>"));
                if (sender instanceof Player)
                    ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
            }
        } else {
            // The bat sound is played only for player senders, because the console has no
            // location.
            sender.sendMessage(this.plugin.c().returnSTRING(this.plugin.getConfig().getString("messages.noPerm")));
            if (sender instanceof Player)
                ((Player)sender).playSound(((Player)sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
        }
        // Returning false makes Bukkit also send the usage text from plugin.yml, if one is
        // defined, after every outcome, including a page that was shown.
        return false;
    }
}
