/*
 * Fills the hunger bar of the sender or of one online player named by the argument. Every sender
 * is checked for skypvp.feed first. After that, the form without a name needs a player sender,
 * while '/feed <name>' also works from the console and sends a message to both sides.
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
 * Handles /feed [Player]: fills the hunger bar of the sender or of the named online player.
 */
public class CMD_Feed implements CommandExecutor {

	private Main plugin;

	public CMD_Feed(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Silences the deprecation warning for Bukkit.getPlayer(String), the lookup by name.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.feed")) {
			if(args.length == 0) {
				// Only the form without a name needs a player sender, so the console can still
				// name a player.
				if(sender instanceof Player) {
					Player p = (Player) sender;
					// 20 is the top of the food bar; only the food level is set here.
					p.setFoodLevel(20);
					p.sendMessage(plugin.c().returnSTRING("Dein Hunger wurde gestillt."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				} else {
					sender.sendMessage("You must be a Player, to use this Command!");
				}
			} else if(args.length == 1) {
				// Only online players are found, so an offline name gives null and the notOnline
				// reply.
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					target.setFoodLevel(20);
					target.sendMessage(plugin.c().returnSTRING("Dein Hunger wurde gestillt."));
					sender.sendMessage(plugin.c().returnSTRING("Du hast den Hunger von §6" + target.getName() + " §7gestillt."));
					if(sender instanceof Player)
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
				} else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
					if(sender instanceof Player)
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			} else {
				// Two or more arguments end here.
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "feed [Player]"));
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
