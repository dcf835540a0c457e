/*
 * Clears chat by sending blank lines. The bare form clears only the sender's own chat and needs no
 * permission. The form 'all' checks skypvp.clearchat, fills every online player's chat, and then
 * broadcasts a line naming the sender. Both confirmation texts are read from Files.messages.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /cc. Without arguments it clears the sender's own chat; /cc all (skypvp.clearchat) clears
 * every player's chat and announces who did it.
 */
public class CMD_Clearchat implements CommandExecutor {

	private Main plugin;

	public CMD_Clearchat(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(args.length == 0) {

			if(sender instanceof Player) {
				Player p = (Player) sender;

				// The chat is pushed out of view with empty lines.
				for(int i = 0; i < 100; i++) {
					// Each player gets 100 empty lines, and the confirmation is sent after them so
					// it appears at the bottom of the chat.
					p.sendMessage("");
				}
				p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.clearchat.player")));
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
			}else {
				sender.sendMessage("You must be a Player, to use this Command!");
			}

		}else if(args.length == 1 && args[0].equalsIgnoreCase("all")) {

			// The permission is checked only after the arguments match 'all', so a sender without
			// the permission who types '/cc foo' gets the syntax reply, not noPerm.
			if(sender.hasPermission("skypvp.clearchat")) {

				for(Player all : Bukkit.getOnlinePlayers()) {
					for(int i = 0; i < 100; i++) {
						all.sendMessage("");
					}
				}
				// %PLAYER% is replaced with sender.getName(), so a run from the console shows the
				// console's name.
				Bukkit.broadcastMessage(plugin.c().returnSTRING(Files.messages.getString("messages.clearchat.global").replace("%PLAYER%", sender.getName())));
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			}

		}else {
			// Any arguments other than a lone 'all' end here, for example '/cc me' or '/cc all x'.
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "cc [all]"));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}
		return false;
	}
}
