/*
 * Pulls one named online player to the sender for /tphere <Player>. It needs a player with
 * skypvp.tphere and exactly one argument. Both sides get a message, and each refusal plays
 * BAT_TAKEOFF.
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
 * Handles /tphere <Player>: teleports the named online player to the sender.
 */
public class CMD_Tphere implements CommandExecutor {

	private Main plugin;

	public CMD_Tphere(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.tphere")) {
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The sender's location is read at this moment. Naming oneself teleports
						// the sender onto their own spot and still gives both messages.
						target.teleport(p.getLocation());
						target.sendMessage(plugin.c().returnSTRING("Du wurdest zu §6" + p.getName() + " §7teleportiert."));
						p.sendMessage(plugin.c().returnSTRING("Der Spieler §6" + target.getName() + " §7wurde zu dir teleportiert."));
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
					} else {
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				} else {
					// Any argument count other than one ends here.
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "tphere <Player>"));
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
