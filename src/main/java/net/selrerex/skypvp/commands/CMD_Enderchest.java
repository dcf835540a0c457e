package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ec: opens the sender's ender chest, but only at spawn. Spawn is the zone CMD_Spawn
 * treats as such: the pvp world (worlds.pvp) at or above the High.damage height.
 */
public class CMD_Enderchest implements CommandExecutor {

	private Main plugin;

	public CMD_Enderchest(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;
			Location loc = p.getLocation();

			if(p.hasPermission("skypvp.enderchest")) {
				if(loc.getWorld().getName().equals(Files.data.getString("worlds.pvp"))
						&& loc.getBlockY() >= Files.data.getInt("High.damage")) {
					p.openInventory(p.getEnderChest());
					p.playSound(loc, Sound.LAVA_POP, 1, 1);
				} else {
					p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.enderchest")));
					p.playSound(loc, Sound.BAT_TAKEOFF, 1, 1);
				}
			} else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(loc, Sound.BAT_TAKEOFF, 1, 1);
			}

		} else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
