/*
 * Files a report against an online player. The sender's entries in Ccore.reportloc and
 * Ccore.reportmode are cleared, and target-to-reporter is recorded in Ccore.report. Every online
 * player with skypvp.report who is not in Ccore.notify then gets an alert with a clickable
 * component that runs /select for the target. A target already present in Ccore.report cannot be
 * reported again until that entry is gone.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_REPORT_execute implements CommandExecutor {
	
	private Main plugin;

	public CMD_REPORT_execute(Main plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			final Player p = (Player) sender;
			
			// Exactly two arguments are required, so the reason must be a single word; a reason
			// with spaces fails here and gets the syntax message.
			if(args.length == 2) {

				// The self-report check compares names exactly, so typing one's own name in
				// different capitalisation passes this test.
				if(!args[0].equals(p.getName())){

					Player target = Bukkit.getPlayer(args[0]);
					if(target != null){
						// These entries are cleared as soon as the target is found online, before
						// the duplicate check, so they are cleared even when the report is
						// rejected.
						Ccore.reportloc.remove(p);
						Ccore.reportmode.remove(p);

						// Ccore.report is keyed by target, so only one report per target is held
						// at a time regardless of who filed it; a second reporter gets the
						// alreadyreport message.
						if(!Ccore.report.containsKey(target)){
							p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.report.thanks")));

							Ccore.report.put(target, p);
							
							for(final Player all : Bukkit.getOnlinePlayers()) {
								if(all.hasPermission("skypvp.report")) {
									// Staff listed in Ccore.notify are skipped, so being in that
									// set suppresses these alerts.
									if(!Ccore.notify.contains(all)) {

										final TextComponent select = new TextComponent();
										select.setText(plugin.c().returnSTRING("§7[§fReport annehmen§7]"));
										select.setBold(true);
										// RUN_COMMAND sends /select with the target's name as soon
										// as the component is clicked, with no editing step.
										select.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/select " + target.getName()));
										select.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§7Klicken, um den Report anzunehmen").create() ));

										all.playSound(all.getLocation(), Sound.ANVIL_USE, 1, 1);
										all.sendMessage("§7§m--------------§8[§a§lReport System§8]§7§m--------------");
										all.sendMessage("");
										all.sendMessage(plugin.c().returnSTRING("Neuer Report:"));
										all.sendMessage(plugin.c().returnSTRING("Reporter§8: §a" + p.getName()));
										all.sendMessage(plugin.c().returnSTRING("Gemeldeter Spieler§8: §a" + target.getName()));
										all.sendMessage(plugin.c().returnSTRING("Grund§8: §f" + args[1]));
										all.sendMessage("");
										all.spigot().sendMessage(select);
										all.sendMessage("");
										all.sendMessage("§7§m--------------§8[§a§lReport System§8]§7§m--------------");

									}
								}
							}
							
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {
								
								@Override
								public void run() {
								}
							}, 60 * 60L);
						}else{
							p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.report.alreadyreport")));
							((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						}

					}else{
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.notOnline")));
						if(sender instanceof Player){
							((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						}
					}
				}else{
					p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.report.notyou")));
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
				
			}else {
				sender.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "report <Spieler> <Grund>"));
				if(sender instanceof Player){
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.BAT_TAKEOFF, 1, 1);
				}
			}
		}else{
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
