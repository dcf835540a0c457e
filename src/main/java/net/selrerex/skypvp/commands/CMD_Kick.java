/*
 * Kicks the online player named by the first argument, using every later argument as the reason.
 * Both the console and players can run it once they hold skypvp.kick. The sender alone gets a
 * confirmation with the target's name and the reason.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kick <player> <reason...>. The kick screen is messages.kick.msg with %REASON% filled in.
 */
public class CMD_Kick implements CommandExecutor {

	private Main plugin;

	public CMD_Kick(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.kick")) {

			// At least two arguments are needed, so a reason is required; '/kick Name' on its own
			// gets the syntax reply.
			if(args.length >= 2) {

				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {

					// Every argument after the name is part of the reason.
					String reason = "";
					// For example, '/kick Name spam bots' gives the reason 'spam bots' after trim
					// removes the trailing space.
					for(int i = 1; i < args.length; i++) {
						reason = reason + args[i] + " ";
					}
					reason = reason.trim();

					// The name is read before kickPlayer and then used for the confirmation sent
					// to the sender.
					String name = target.getName();
					// %REASON% is replaced before the '&' codes are translated, so colour codes
					// typed in the reason also take effect on the kick screen.
					target.kickPlayer(ChatColor.translateAlternateColorCodes('&', Files.messages.getString("messages.kick.msg").replace("%REASON%", reason)));

					// Only the sender sees this confirmation; no one else is told about the kick.
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §a" + name + " §7wurde gekickt. Grund§8: §f" + reason));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
				}else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "kick <Player> <Reason>"));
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
