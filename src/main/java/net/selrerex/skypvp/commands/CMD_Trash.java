/*
 * Opens an empty 54-slot chest view, titled from trash.yml, for a player who runs the command;
 * items put in it are not stored anywhere in this code. Non-player senders get no reply, and the
 * command always reports success.
 */
package net.selrerex.skypvp.commands;

import java.io.File;

import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CMD_Trash implements CommandExecutor {

	Main	plugin;

	public CMD_Trash(Main plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
	                         String[] args) {

		if(sender instanceof Player) {

			// trash.yml is read from disk on each use, so a changed title takes effect without a
			// reload; '&' codes in it become color codes.
			FileConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/SkyPvP/Inventorys", "trash.yml"));
			Player p = (Player) sender;

			Inventory inv = Bukkit
				.createInventory(
				                 null,
				                 54,
				                 ChatColor.translateAlternateColorCodes('&',
				                                                        file.getString("trash.settings.name")));

			p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
			p.openInventory(inv);

		}

		return true;
	}

}
