/*
 * Lists muted players from the mutedplayers string list in MUTE.MUTEfile, ten per page. With no
 * argument, page 1 is shown. With one argument, it must parse as a positive integer page number.
 * Player senders get each name as a clickable component that suggests an unmute command for that
 * name and shows the mute reason from MUTE on hover, while the console gets plain lines. A hint
 * for the next page appears only when entries remain beyond the current page.
 */
package net.selrerex.skypvp.commands;

import java.util.List;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.MUTE;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Mutelist implements CommandExecutor {

	private Main plugin;

	public CMD_Mutelist(Main plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The list is read once per call, before the permission check, so everything printed in
		// one call comes from the same snapshot.
		List<String> list = MUTE.MUTEfile.getStringList("mutedplayers");

		if (sender.hasPermission("skypvp.mutelist")){

			if (args.length != 0){
				
				if (args.length == 1) {
					
					// This block only validates the argument; the page number is parsed again
					// further down once it is known to be valid.
					try {
						int i = Integer.parseInt(args[0]);
						if(i <= 0){
							sender.sendMessage(plugin.c().returnSTRING("Der Wert muss über 0 liegen!"));
							return true;
						}
					}catch (NumberFormatException e) {
						sender.sendMessage(plugin.c().returnSTRING(args[0] + " muss eine Nummer sein!"));
						return true;
					}
					
					if (!list.isEmpty()){
						
						int page = Integer.parseInt(args[0]);

						sender.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
						sender.sendMessage(plugin.c().returnSTRING("Alle Mutes: §a" + list.size()));
						sender.sendMessage(plugin.c().returnSTRING("Mutelist &aSeite #" + page + "&7:"));
						sender.sendMessage("");
						
						// Page n covers indices (n-1)*10 to n*10-1; for example, page 3 shows
						// entries 20 to 29.
						for (int i = page * 10 - 10; i < page * 10; i++){

							// Stops at the end of the list, so the last page may be short, and a
							// page past the end prints only the header and footer.
							if(i < list.size()){
								
								final TextComponent select = new TextComponent();
								select.setText(plugin.c().returnSTRING("- §c" + list.get(i)));
								select.setBold(true);
								// SUGGEST_COMMAND only places the unmute command in the viewer's
								// chat box; the viewer still has to send it.
								select.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/unmute " + list.get(i)));
								// A new MUTE is built for each row to look up that player's reason
								// for the hover text.
								select.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§aGrund§7: §f" + new MUTE(plugin).getReason(list.get(i))).create() ));

								if(sender instanceof Player) {
									final Player p = (Player) sender;
									p.spigot().sendMessage(select);
								}else{
									sender.sendMessage(plugin.c().returnSTRING("- §c" + list.get(i)));
								}
							}else{
								break;
							}
						}

						// With 25 entries, page 2 ends at index 19 and 25 > 20, so the hint for
						// page 3 is shown; on page 3, 25 > 30 fails and no hint appears.
						if(list.size() > page * 10){
							sender.sendMessage("");
							sender.sendMessage(plugin.c().returnSTRING("/mutelist " + (page + 1) + " - für Seite #" + (page + 1) + ""));
						}

						sender.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
						
						return false;
					}else{
						sender.sendMessage(plugin.c().returnSTRING("Es wurde bislang noch keiner gemuted!"));
					}

				}else {
					sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "mutelist <Seite (1,2,3...)>"));
					if(sender instanceof Player){
						((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				}
				
			}else{

				// With no argument, this repeats the paged branch using fixed bounds 0 to 9.
				if (!list.isEmpty()){

					sender.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");
					sender.sendMessage(plugin.c().returnSTRING("Alle Mutes: §a" + list.size()));
					sender.sendMessage(plugin.c().returnSTRING("Mutelist &aSeite #1&7:"));
					sender.sendMessage("");

					for (int i = 0; i < 10; i++){

						if(i < list.size()){

							final TextComponent select = new TextComponent();
							select.setText(plugin.c().returnSTRING("- §c" + list.get(i)));
							select.setBold(true);
							select.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/unmute " + list.get(i)));
							select.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§aGrund§7: §f" + new MUTE(plugin).getReason(list.get(i))).create() ));

							if(sender instanceof Player) {
								final Player p = (Player) sender;
								p.spigot().sendMessage(select);
							}else{
								sender.sendMessage(plugin.c().returnSTRING("- §c" + list.get(i)));
							}
						}else{
							break;
						}
					}

					// Same rule as the paged branch with the page fixed at 1: the hint appears
					// once there are more than ten entries.
					if(list.size() > 10){
						sender.sendMessage("");
						sender.sendMessage(plugin.c().returnSTRING("/mutelist 2 - für Seite §a#2"));
					}

					sender.sendMessage("§7§m--------------§8[§a§lMute System§8]§7§m--------------");

					return false;
				}else{
					sender.sendMessage(plugin.c().returnSTRING("Es wurde bislang noch keiner gemuted!"));
				}
			}
		}else{
			sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
			if(sender instanceof Player){
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
			}
		}

		return false;
	}
}
