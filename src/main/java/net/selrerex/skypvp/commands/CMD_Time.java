/*
 * Sets the time in the sender's own world for /time day or /time night. It needs a player with
 * skypvp.time and exactly one argument, compared without regard to case, so "DAY" works. Any other
 * input, including no argument or a number, gets the syntax reply. Only p.getWorld() is changed,
 * so other worlds keep their time.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /time <day/night>: sets the time of the sender's world.
 */
public class CMD_Time implements CommandExecutor {

	private Main plugin;

	public CMD_Time(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.time")) {
				// 1000 ticks is morning and 13000 ticks is nightfall.
				if(args.length == 1 && args[0].equalsIgnoreCase("day")) {
					// The day cycle has 24000 ticks, so 1000 falls early in the cycle and 13000
					// just past its middle.
					p.getWorld().setTime(1000);
					p.sendMessage(plugin.c().returnSTRING("Die Zeit wurde auf §6Tag §7gesetzt."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				} else if(args.length == 1 && args[0].equalsIgnoreCase("night")) {
					p.getWorld().setTime(13000);
					p.sendMessage(plugin.c().returnSTRING("Die Zeit wurde auf §6Nacht §7gesetzt."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				} else {
					// Covers a wrong argument count and unknown words such as "noon".
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "time <day/night>"));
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
