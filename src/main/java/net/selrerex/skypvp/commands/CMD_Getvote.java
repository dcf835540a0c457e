/*
 * Rewards a vote for the player named by the only argument. The name goes straight to
 * plugin.c().playerExists and addint, so the player does not have to be online. Afterwards
 * messages.vote.msg is broadcast with %PLAYER% filled in.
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
 * Handles /getvote <player>, also run from the console by a vote listener. The player gets one
 * normal case (casesTable.ncase + 1) and the vote is announced to everyone.
 */
public class CMD_Getvote implements CommandExecutor {

	private Main plugin;

	public CMD_Getvote(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The console holds every permission, so a vote listener running this from the console
		// passes the check.
		if(sender.hasPermission("skypvp.getvote")) {

			if(args.length == 1) {

				if(plugin.c().playerExists(args[0])) {
					// The name is used exactly as typed for the lookup, the update and the
					// broadcast.
					plugin.c().addint(args[0], 1, "casesTable", "ncase");
					Bukkit.broadcastMessage(plugin.c().returnSTRING(Files.messages.getString("messages.vote.msg").replace("%PLAYER%", args[0])));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
				}else {
					// The reply is noPlayer rather than notOnline, because the check is whether
					// the player exists, not whether they are on the server.
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPlayer")));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "getvote <Player>"));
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
