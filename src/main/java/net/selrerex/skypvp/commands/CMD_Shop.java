/*
 * Answers /shop for players, without any permission check, by sending the messages.shop text. The
 * console gets an English refusal.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /shop by sending messages.shop, the store address.
 */
public class CMD_Shop implements CommandExecutor {

	private Main plugin;

	public CMD_Shop(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			// This text comes from Files.messages, not from getConfig() like the error texts, so
			// it is set there rather than in config.yml.
			p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.shop")));
			p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
