package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /repair: sets the durability of the item in the sender's hand back to new.
 */
public class CMD_Repair implements CommandExecutor {

	private Main plugin;

	public CMD_Repair(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {

			Player p = (Player) sender;

			if(p.hasPermission("skypvp.repair")) {
				ItemStack item = p.getItemInHand();
				if(item == null || item.getType() == Material.AIR) {
					p.sendMessage(plugin.c().returnSTRING("Du hast kein Item in der Hand!"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				} else if(item.getType().getMaxDurability() <= 0) {
					// For items without durability the same number is the data value (e.g. the
					// wool colour), so it is left alone.
					p.sendMessage(plugin.c().returnSTRING("Dieses Item kann nicht repariert werden!"));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				} else {
					item.setDurability((short) 0);
					p.setItemInHand(item);
					p.sendMessage(plugin.c().returnSTRING("Dein Item wurde repariert."));
					p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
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
