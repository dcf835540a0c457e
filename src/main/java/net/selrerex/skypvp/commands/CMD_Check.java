/*
 * Reports a named player's ban and mute status to a sender who holds the skypvp.check permission.
 * Three nested gates run in order: the permission, exactly one argument, and whether the player
 * exists. A failing gate sends the configured messages.noPerm, messages.fSyntax or
 * messages.noPlayer text, and an in-game sender also hears a bat sound. On success it prints a ban
 * block and a mute block, split by a divider line, reading each value through a fresh BAN or MUTE
 * object built from the plugin.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;
import net.selrerex.skypvp.utils.MUTE;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Check implements CommandExecutor
{
	private Main plugin;
	
	public CMD_Check(Main plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender.hasPermission("skypvp.check"))
		{
			if(args.length == 1)
			{
				String name = args[0];
				// The existence check runs before any BAN or MUTE lookup, so an unknown name never
				// reaches those queries.
				if(plugin.c().playerExists(name))
				{
					sender.sendMessage("");
					// A new BAN object is built for every query. The "from", date, reason and
					// duration lines are sent only when isBanned is true.
					if(new BAN(plugin).isBanned(name))
					{
						sender.sendMessage(plugin.c().returnSTRING("Dieser Spieler wurde gebannt"));
						sender.sendMessage(plugin.c().returnSTRING("Von§8: §a" + new BAN(plugin).getWhoBanned(name)));
						sender.sendMessage(plugin.c().returnSTRING("Am§8: §a" + new BAN(plugin).getDateBanned(name) + " §7- §a" + new BAN(plugin).getTimeBanned(name)));
						sender.sendMessage(plugin.c().returnSTRING("Grund§8: §a" + new BAN(plugin).getReason(name)));
						sender.sendMessage(plugin.c().returnSTRING("Dauer§8: §a" + new BAN(plugin).getRemainingTime(name)));
					}
					else
					{
						sender.sendMessage(plugin.c().returnSTRING("Dieser Spieler wurde nicht gebannt"));
					}
					sender.sendMessage("");
					sender.sendMessage(plugin.c().returnSTRING("§8§m-----------------------------------------"));
					sender.sendMessage("");
					// This uses the same layout as the ban block, and the five mute lines appear
					// only when isMuted is true.
					if(new MUTE(plugin).isMuted(name))
					{
						sender.sendMessage(plugin.c().returnSTRING("Dieser Spieler wurde gemuted"));
						sender.sendMessage(plugin.c().returnSTRING("Von§8: §a" + new MUTE(plugin).getWhoMuted(name)));
						sender.sendMessage(plugin.c().returnSTRING("Am§8: §a" + new MUTE(plugin).getDateMuted(name) + " §7- §a" + new MUTE(plugin).getTimeMuted(name)));
						sender.sendMessage(plugin.c().returnSTRING("Grund§8: §a" + new MUTE(plugin).getReason(name)));
						sender.sendMessage(plugin.c().returnSTRING("Dauer§8: §a" + new MUTE(plugin).getRemainingTime(name)));
					}
					else
					{
						sender.sendMessage(plugin.c().returnSTRING("Dieser Spieler wurde nicht gemuted"));
					}
					sender.sendMessage("");
					// A console sender gets only the text, so the instanceof check guards the cast
					// before the sound is played.
					if(sender instanceof Player)
					{
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1F, 1F);
					}
				}
				else
				{
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPlayer")));
					if(sender instanceof Player)
					{
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1F, 1F);
					}
				}
			}
			else
			{
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "check <Player>"));
				if(sender instanceof Player)
				{
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1F, 1F);
				}
			}
		}
		else
		{
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player)
			{
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1F, 1F);
			}
		}
		// Every path returns true, including the error paths, which send their own messages.
		return true;
	}
}
