/*
 * Gives the sender a player head for /skull <Name>, which needs a player with skypvp.skull and
 * exactly one argument. The argument is used three ways: as the item name after the gold colour
 * code, as the owner passed to createskullItem, and in the reply. It is never looked up among
 * players.
 */
package net.selrerex.skypvp.commands;

import java.util.ArrayList;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /skull <Name>: gives the sender the head of the named player. The name does not have to
 * belong to anyone online.
 */
public class CMD_Skull implements CommandExecutor {

	private Main plugin;

	public CMD_Skull(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.skull")) {
				if(args.length == 1) {
					// For example, "/skull Steve" builds an item named "§6Steve" with an empty
					// lore list and owner "Steve", then adds it to the sender's inventory.
					p.getInventory().addItem(plugin.c().createskullItem("§6" + args[0], new ArrayList<String>(), args[0]));
					p.sendMessage(plugin.c().returnSTRING("Du hast den Kopf von §6" + args[0] + " §7bekommen."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				} else {
					// With no name, or more than one word, the sender gets the syntax reply and
					// nothing is given.
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "skull <Name>"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
			} else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
