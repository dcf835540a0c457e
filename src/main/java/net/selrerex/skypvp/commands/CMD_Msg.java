/*
 * Sends a private message between two online players for /msg. Only players can use it, and both
 * the sender and the target need skypvp.msg. At least a name and one word are required. The words
 * are joined and placed into the messages.msg.target and messages.msg.sender templates from
 * Files.messages through %PLAYER% and %MESSAGE%, so each side gets its own wording. Each refusal
 * replies with norank, notOnline, fSyntax or noPerm and plays BAT_TAKEOFF.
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
 * Handles /msg <Player> <Message...>: a private message to an online player. A target without
 * skypvp.msg could not answer, so nothing is sent to such a target.
 */
public class CMD_Msg implements CommandExecutor {

	private Main plugin;

	public CMD_Msg(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.msg")) {
				if(args.length >= 2) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						if(target.hasPermission("skypvp.msg")) {

							// Every argument after the name is part of the message, joined with
							// single spaces.
							StringBuilder sb = new StringBuilder();
							// Index 0 is the target name and is skipped; for example, args
							// ["Steve", "hi", "there"] give "hi there".
							for(int i = 1; i < args.length; i++) {
								if(i > 1) {
									sb.append(" ");
								}
								sb.append(args[i]);
							}
							String message = sb.toString();

							// The target's template gets the sender's name for %PLAYER%, while the
							// sender's template gets the target's name.
							target.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.msg.target")
									.replace("%PLAYER%", p.getName())
									.replace("%MESSAGE%", message)));
							p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.msg.sender")
									.replace("%PLAYER%", target.getName())
									.replace("%MESSAGE%", message)));
							p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						} else {
							// The norank template names the target whose missing permission
							// blocked the message.
							p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.msg.norank")
									.replace("%PLAYER%", target.getName())));
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						}
					} else {
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				} else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "msg <Player> <Message>"));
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
