/*
 * Teleports players for /tp with one or two names, after checking skypvp.tp for any sender. The
 * one-name form moves the sender, so it needs a player. The two-name form moves the first named
 * player to the second one's current location and tells both the moved player and the sender. Any
 * other argument count gets the syntax reply. A player sender hears BAT_TAKEOFF on every refusal.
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
 * Handles /tp <Player> [Player]: one name teleports the sender to that player, two names teleport
 * the first player to the second.
 */
public class CMD_Tp implements CommandExecutor {

	private Main plugin;

	public CMD_Tp(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Permission comes before the argument count, so a sender without it sees noPerm even for
		// wrong syntax.
		if(sender.hasPermission("skypvp.tp")) {
			if(args.length == 1) {
				// Only the one-name form needs a player sender, so the console can still use the
				// two-name form.
				if(sender instanceof Player) {
					Player p = (Player) sender;
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// The target's location is read at the moment of the call; the sender does
						// not follow later moves.
						p.teleport(target.getLocation());
						p.sendMessage(plugin.c().returnSTRING("Du wurdest zu §6" + target.getName() + " §7teleportiert."));
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
					} else {
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				} else {
					sender.sendMessage("You must be a Player, to use this Command!");
				}
			} else if(args.length == 2) {
				Player target = Bukkit.getPlayer(args[0]);
				Player target2 = Bukkit.getPlayer(args[1]);
				// Both names must resolve. If either player is offline, nothing moves and a single
				// notOnline reply is sent, which does not say which name failed.
				if(target != null && target2 != null) {
					// For example, "/tp Alex Steve" moves Alex to Steve. If both names resolve to
					// one player, that player is teleported onto their own location.
					target.teleport(target2.getLocation());
					target.sendMessage(plugin.c().returnSTRING("Du wurdest zu §6" + target2.getName() + " §7teleportiert."));
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §6" + target.getName() + " §7wurde zu §6" + target2.getName() + " §7teleportiert."));
					if(sender instanceof Player)
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				} else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
					if(sender instanceof Player)
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			} else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "tp <Player> [Player]"));
				if(sender instanceof Player)
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		} else {
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player)
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
		}
		return false;
	}
}
