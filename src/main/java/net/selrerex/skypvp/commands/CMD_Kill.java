/*
 * Runs /kill for players and the console alike. It checks skypvp.kill, then requires exactly one
 * argument and looks that name up among online players. The sender gets one reply for each
 * outcome. A player sender also hears LAVA_POP on success and BAT_TAKEOFF on any refusal.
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
 * Handles /kill <Player>: kills the named online player by setting the health to 0. The console
 * can use it too.
 */
public class CMD_Kill implements CommandExecutor {

	/**
	 * Main instance from the constructor; every reply reads its texts from getConfig() and passes
	 * through c().returnSTRING.
	 */
	private Main plugin;

	public CMD_Kill(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Permission is checked before the argument count, so a sender without skypvp.kill gets
		// messages.noPerm even for wrong syntax.
		if(sender.hasPermission("skypvp.kill")) {
			if(args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					target.setHealth(0);
					sender.sendMessage(plugin.c().returnSTRING("Der Spieler §6" + target.getName() + " §7wurde getötet."));
					// The sound is only played for players, since the console has no location to
					// play it at.
					if(sender instanceof Player)
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				} else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
					if(sender instanceof Player)
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			} else {
				// Zero arguments, or two or more, end here; the usage text is messages.fSyntax
				// followed by "kill <Player>".
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "kill <Player>"));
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
