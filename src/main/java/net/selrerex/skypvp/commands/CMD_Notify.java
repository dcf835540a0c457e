/*
 * Toggles staff alerts for /notify, which takes no arguments and works only for players with
 * skypvp.notify. Membership in the shared Ccore.notify collection is the whole state. Each use
 * checks membership and then removes or adds the player, so two uses in a row return to the
 * starting state. The entries are Player objects, which is why the console is refused.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /notify. Staff listed in Ccore.notify get no report and banned-word alerts, so being in
 * the list means the alerts are off.
 */
public class CMD_Notify implements CommandExecutor {

	private Main plugin;

	public CMD_Notify(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.notify")) {

				// Any argument, for example "/notify off", gets the syntax reply instead of
				// setting a fixed state.
				if(args.length == 0) {

					if(Ccore.notify.contains(p)) {
						Ccore.notify.remove(p);
						p.sendMessage(plugin.c().returnSTRING("Du erhältst nun wieder Benachrichtigungen §8(§aaktiviert§8)§7."));
					}else {
						Ccore.notify.add(p);
						p.sendMessage(plugin.c().returnSTRING("Du erhältst nun keine Benachrichtigungen mehr §8(§cdeaktiviert§8)§7."));
					}
					// The same success sound plays for both directions of the toggle.
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "notify"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			}else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
