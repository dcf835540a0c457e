/*
 * Moves coins from a player sender to a named player who passes the playerExists check. The amount
 * must be a whole number that is not negative and not above the sender's coins value in
 * skypvpTable. The sender is debited, the recipient is credited, and scoreboards are refreshed.
 * The recipient is messaged only if online, and console senders are refused.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Pay implements CommandExecutor {

	private Main plugin;

	public CMD_Pay(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			final Player p = (Player) sender;

			if(args.length == 2) {

				// This only validates the amount; each later step parses args[1] again.
				try {
					int i = Integer.parseInt(args[1]);
					// Zero passes this check, so a zero transfer goes through with its messages.
					if(i < 0){
						p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.pay.overnull")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						return true;
					}
				}catch (NumberFormatException e) {
					p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.pay.mustnumber")));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					return true;
				}

				// The balance is read as an Integer from the coins column of skypvpTable; an
				// amount equal to the balance is allowed and leaves zero.
				if(Integer.parseInt(args[1]) <= (Integer) plugin.c().get(p.getName(), "skypvpTable", "coins")){

					if(plugin.c().playerExists(args[0])){
						p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.pay.send")
								.replace("%PLAYER%", args[0])
								.replace("%INTEGER%", args[1])));
						// The debit comes before the credit, and both are by name, so an offline
						// recipient is credited as well.
						plugin.c().removeint(p.getName(), Integer.parseInt(args[1]), "skypvpTable", "coins");
						plugin.c().addint(args[0], Integer.parseInt(args[1]), "skypvpTable", "coins");
						plugin.c().updateScoreboard(p);

						// Bukkit.getPlayer returns null for a player who is not online, in which
						// case only the sender gets feedback.
						Player target = Bukkit.getPlayer(args[0]);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);

						if(target != null){
							plugin.c().updateScoreboard(target);
							target.playSound(target.getLocation(), Sound.NOTE_PLING, 1, 1);
							target.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.pay.get")
									.replace("%PLAYER%", p.getName())
									.replace("%INTEGER%", args[1])));
						}

					}else{
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPlayer")));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				}else{
					// The shortfall is amount minus balance; for example, paying 150 with 100
					// coins puts 50 into %COINS%.
					p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins").replace("%COINS%", Integer.parseInt(args[1]) - (Integer) plugin.c().get(p.getName(), "skypvpTable", "coins") + "")));
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
			}else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "pay <Player> <amount>"));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		}else{
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
