/*
 * Opens the inventory of the online player named by the only argument for a player sender holding
 * skypvp.invsee; the console is refused first, because it cannot view an inventory.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /invsee <player>, which opens an online player's inventory for the sender.
 */
public class CMD_Invsee implements CommandExecutor {

	private Main plugin;

	public CMD_Invsee(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.invsee")) {

				// Exactly one argument is accepted; none, or two and more, get the syntax reply.
				if(args.length == 1) {

					// Only online players are found, so an offline name gives null and the
					// notOnline reply.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The target's own inventory is opened, so items the viewer moves change
						// the target's inventory directly.
						p.openInventory(target.getInventory());
						p.sendMessage(plugin.c().returnSTRING("Du siehst nun das Inventar von §a" + target.getName() + "§7."));
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}else {
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "invsee <Player>"));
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
