/*
 * Opens the ranks menu for any player who runs /ranks, with no permission check; the console gets
 * an English refusal.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ranks: opens the ranks menu, Ccore.invRANKSINV.
 */
public class CMD_Ranks implements CommandExecutor {

	private Main plugin;

	public CMD_Ranks(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			// invRANKSINV builds and shows the menu; the sound plays afterwards.
			plugin.c().invRANKSINV(p);
			p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
