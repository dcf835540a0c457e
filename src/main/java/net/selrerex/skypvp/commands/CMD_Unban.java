/*
 * Answers /unban by checking, in order, the skypvp.unban permission, exactly one argument, that
 * plugin.c() knows the name, and that BAN reports it banned. BAN.unBan runs only when all four
 * hold. Each refusal sends its own message, and a player sender also hears BAT_TAKEOFF. Success
 * plays LAVA_POP. All texts pass through plugin.c().returnSTRING, and the refusal texts come from
 * the config keys messages.noPerm, messages.fSyntax and messages.noPlayer.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /unban <player>. BAN.unBan tells the staff; the sender gets a reply as well.
 */
public class CMD_Unban implements CommandExecutor {

	private Main plugin;

	public CMD_Unban(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender.hasPermission("skypvp.unban")) {

			if(args.length == 1) {

				// The name check runs before the ban check, so an unknown name gets
				// messages.noPlayer and not "ist nicht gebannt". BanTest expects these two replies
				// separately, for BnNobody and for BnFreed.
				if(plugin.c().playerExists(args[0])) {

					if(new BAN(plugin).isBanned(args[0])) {
						new BAN(plugin).unBan(args[0], sender.getName());
						sender.sendMessage(plugin.c().returnSTRING("Der Spieler §a" + args[0] + " §7wurde entbannt."));
						if(sender instanceof Player) {
							((Player) sender).playSound(((Player) sender).getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
						}
					}else {
						sender.sendMessage(plugin.c().returnSTRING("Der Spieler §c" + args[0] + " §7ist nicht gebannt."));
						if(sender instanceof Player) {
							((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
						}
					}
				}else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPlayer")));
					if(sender instanceof Player) {
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}
			}else {
				// The usage is appended to the messages.fSyntax text. BanTest looks for "/unban
				// <Player>" when /unban is given with no argument.
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "unban <Player>"));
				if(sender instanceof Player) {
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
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
