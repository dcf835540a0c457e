/*
 * Sends the sending player each line of the vote message list from the messages file, passed
 * through the plugin's string formatter, then plays a pop sound; console senders are refused.
 */
package net.selrerex.skypvp.commands;

import java.util.List;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Vote implements CommandExecutor {

	private Main plugin;

	public CMD_Vote(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			// An absent list comes back empty, so only the sound plays.
			List<String> list = Files.messages.getStringList("messages.vote.list");

			for(String s : list) {
				p.sendMessage(plugin.c().returnSTRING(s));
			}

			p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return true;
	}
}
