/*
 * Joins all arguments into one message and broadcasts it to every online player through
 * Bukkit.broadcastMessage, gated by skypvp.broadcast.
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
 * Handles /broadcast <message...>, sent to everyone with the prefix and '&' codes translated.
 */
public class CMD_Broadcast implements CommandExecutor {

	private Main plugin;

	public CMD_Broadcast(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.broadcast")) {

			// With zero arguments the syntax reply is sent instead, so an empty broadcast is never
			// sent.
			if(args.length >= 1) {

				String msg = "";
				// Each argument gets a trailing space and trim drops the last one, so the
				// arguments 'Hallo' and 'Welt' become 'Hallo Welt'.
				for(int i = 0; i < args.length; i++) {
					msg = msg + args[i] + " ";
				}
				msg = msg.trim();

				// The sender's name is not added, so the broadcast itself does not show who sent
				// it.
				Bukkit.broadcastMessage(plugin.c().returnSTRING(msg));
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				}
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "broadcast <Message>"));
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
