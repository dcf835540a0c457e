package net.selrerex.skypvp.commands;

import java.util.ArrayList;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kickall [reason...]. Every online player except the sender is kicked with
 * messages.kick.msg.
 */
public class CMD_Kickall implements CommandExecutor {

	private Main plugin;

	public CMD_Kickall(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.kickall")) {

			// The reason is optional; without one a fixed text is used.
			String reason = "";
			for(int i = 0; i < args.length; i++) {
				reason = reason + args[i] + " ";
			}
			reason = reason.trim();
			if(reason.isEmpty()) {
				reason = "Kein Grund angegeben";
			}

			String msg = ChatColor.translateAlternateColorCodes('&', Files.messages.getString("messages.kick.msg").replace("%REASON%", reason));

			// A copy is walked, because kicking removes players from the online list.
			for(Player all : new ArrayList<Player>(Bukkit.getOnlinePlayers())) {
				if(all != sender) {
					all.kickPlayer(msg);
				}
			}

			sender.sendMessage(plugin.c().returnSTRING("Alle Spieler wurden gekickt. Grund§8: §f" + reason));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
			}
		}else {
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}
		return false;
	}
}
