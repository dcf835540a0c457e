/*
 * Relays a staff chat line for /tc. Sending and receiving both require skypvp.teamchat, and the
 * console may send too, shown under sender.getName(). The line is formatted once, and that same
 * string goes to every receiver, so all copies match.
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
 * Handles /tc <message...> (alias /teamchat). The message goes, with the sender's name, to every
 * online player holding skypvp.teamchat.
 */
public class CMD_Teamchat implements CommandExecutor {

	private Main plugin;

	public CMD_Teamchat(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.teamchat")) {

			if(args.length >= 1) {

				String msg = "";
				for(int i = 0; i < args.length; i++) {
					// Each word gets a trailing space; for example, ["hello", "all"] builds "hello
					// all " and trim drops the last space.
					msg = msg + args[i] + " ";
				}
				msg = msg.trim();

				// Formatted once outside the loop, so returnSTRING runs a single time however many
				// receivers there are.
				String s = plugin.c().returnSTRING("§8[§cTeamChat§8] §a" + sender.getName() + "§8: §7" + msg);
				// A player sender with the permission is online, so this loop already reaches
				// them; below they only get the sound.
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(all.hasPermission("skypvp.teamchat")) {
						all.sendMessage(s);
					}
				}
				// The console is not an online player, so it gets its own copy.
				if(!(sender instanceof Player)) {
					sender.sendMessage(s);
				}else {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "tc <Message>"));
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			}
		}else {
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}
		return false;
	}
}
