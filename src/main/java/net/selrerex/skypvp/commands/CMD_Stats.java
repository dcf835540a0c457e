/*
 * Opens a stats view for the sending player: with no argument it shows their own stats, with one
 * name it shows that player's stats if the name is known, and any other argument count gets a
 * syntax message.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Stats implements CommandExecutor {

	private Main plugin;

	public CMD_Stats(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(args.length == 0) {
				plugin.c().INVstats(p, p.getName());
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
			} else if(args.length == 1) {

				// The name is checked before the view is opened; an unknown name gets the
				// configured no-player message and nothing opens.
				if(plugin.c().playerExists(args[0])) {
					plugin.c().INVstats(p, args[0]);
				} else {
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPlayer")));
				}

			} else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "stats <Player>"));
			}

		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return true;
	}
}
