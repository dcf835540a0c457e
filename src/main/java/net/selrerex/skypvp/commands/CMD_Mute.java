/*
 * Handles the mute command. A sender with skypvp.mute names a player and a numbered reason. That
 * reason's entry under Mutereasons in the config supplies a display name, an extra permission and
 * a time value, which are handed to MUTE. An unknown reason number prints every configured reason
 * instead, and a player who fails the playerExists check is put on the BAN blacklist rather than
 * muted. Each rejection path plays a bat sound to player senders, while console senders only get
 * text.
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

public class CMD_Mute implements CommandExecutor {

	/**
	 * Plugin instance passed in at registration, used for config lookups and helper calls.
	 */
	private Main plugin;

	public CMD_Mute(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender.hasPermission("skypvp.mute")){

			if(args.length == 2) {

				if(plugin.c().playerExists(args[0])){
					// args[1] is used directly as a config key, not parsed as a number, so any
					// text without a matching Mutereasons entry ends up here.
					if(!plugin.getConfig().contains("Mutereasons." + args[1] + ".name")){

						sender.sendMessage(plugin.c().returnSTRING("Alle Mute - Gründe:"));

						// Only keys 0 through 199 are scanned, so a reason numbered 200 or higher
						// can still be used but is never listed.
						for (int i = 0; i < 200; i++) {

							if(plugin.getConfig().contains("Mutereasons." + i + ".name")){
								sender.sendMessage(plugin.c().returnSTRING("§8[§e" + i + "§8] §7" + plugin.getConfig().getString("Mutereasons." + i + ".name")));
							}

						}

						return false;
					}

					// Each reason carries its own permission node, checked on top of skypvp.mute;
					// for example, reason 3 needs the node stored at Mutereasons.3.perm.
					if(sender.hasPermission(plugin.getConfig().getString("Mutereasons." + args[1] + ".perm"))){
						// The reason's name, the sender's name and the configured time value go to
						// MUTE, which performs the actual mute.
						new MUTE(plugin).Mute(args[0], plugin.getConfig().getString("Mutereasons." + args[1] + ".name"), sender.getName(), plugin.getConfig().getLong("Mutereasons." + args[1] + ".time"));

						if(sender instanceof Player){
							((Player) sender).playSound(((Player) sender).getLocation(), Sound.IRONGOLEM_DEATH, 1, 1);
						}

					}else{
						sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
						if(sender instanceof Player){
							((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						}
					}
				}else{
					sender.sendMessage(plugin.c().returnSTRING("Dieser Spieler ist in der Datenbank nicht bekannt. Er wird nun auf die &8Blacklist &7gesetzt."));
					// Checking first keeps the same unknown name from being added to the blacklist
					// twice.
					if(!new BAN(plugin).containsblacklist(args[0])) {
						new BAN(plugin).addblacklist(args[0]);
					}
					if(sender instanceof Player){
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				}
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "mute <Player> <Reason (1,2,3,...)>"));
				if(sender instanceof Player){
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
			}
		}else{
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player){
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		}

		return false;
	}
}
