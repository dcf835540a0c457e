/*
 * Handles a speed command that sets a player's fly speed while flying, or walk speed otherwise,
 * from one whole-number argument. Input passes a permission check, an argument-count check,
 * parsing and a range check; each failure ends with a message and a bat sound, each success with a
 * pop sound and a title echoing the argument.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Speed implements CommandExecutor {

	private Main plugin;

	public CMD_Speed(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;
			Location loc = p.getLocation();

			if(p.hasPermission("skypvp.speed")) {
				if(args.length == 1) {

					int i = 2;

					try {
						// A non-numeric argument throws here and is reported by the catch below,
						// so the default of 2 is never applied to the player.
						i = Integer.parseInt(args[0]);
						if(i > 10 && i < 1) {
							p.sendMessage(plugin.c().returnSTRING("The Amount must be 0 - 10!"));
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
							return true;
						}
					} catch(NumberFormatException e) {
						p.sendMessage(plugin.c().returnSTRING(args[0] + " is not a number!"));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						return true;
					}

					// Only 1 to 10 reach the setters, scaled by a tenth: an argument of 3 gives
					// 0.3, and 10 gives 1.0, the top of the range these setters take.
					if(i <= 10 && i >= 1) {

						if(p.isFlying()) {
							p.setFlySpeed((float) (i * 0.1));
							p.playSound(loc, Sound.LAVA_POP, 1, 1);
							Ccore.sendTitle(p, "§7Speed", "§8» §a" + args[0]);
						} else {
							p.setWalkSpeed((float) (i * 0.1));
							p.playSound(loc, Sound.LAVA_POP, 1, 1);
							Ccore.sendTitle(p, "§7Speed", "§8» §a" + args[0]);
						}

					} else {
						sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "speed <1,2,3,...>"));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}

				} else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "speed <1,2,3,...>"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
			} else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return true;
	}
}
