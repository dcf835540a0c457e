/*
 * Renames the item in hand or appends one lore line to it. The text is built from every argument
 * after the first, with '&' colour codes translated. A sender must pass three gates in order: be a
 * player, hold skypvp.itemedit, and be in Ccore.edit; only then are the arguments read. The
 * changed meta is written back to the stack, and the stack is put back in the hand.
 */
package net.selrerex.skypvp.commands;

import java.util.ArrayList;
import java.util.List;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /edititem name <text...> and /edititem lore <text...> for the item in hand. Like /editkit
 * and /editmap it needs edit mode (Ccore.edit).
 */
public class CMD_Edititem implements CommandExecutor {

	private Main plugin;

	public CMD_Edititem(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("skypvp.itemedit")) {

				// CMD_Build toggles this same list, so a player has to be switched into it there
				// first.
				if(Ccore.edit.contains(p)) {

					// At least two arguments are required, so the text is never empty; '/edititem
					// name' on its own shows the help lines.
					if(args.length >= 2 && (args[0].equalsIgnoreCase("name") || args[0].equalsIgnoreCase("lore"))) {

						ItemStack item = p.getItemInHand();
						// The empty hand is checked before any text is built, so nothing is
						// changed when there is no item to edit.
						if(item == null || item.getType() == Material.AIR) {
							p.sendMessage(plugin.c().returnSTRING("Du musst ein Item in der Hand halten."));
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
							return false;
						}

						String text = "";
						for(int i = 1; i < args.length; i++) {
							text = text + args[i] + " ";
						}
						// For example, the arguments '&cSchwert' and '&7Gold' join to '&cSchwert
						// &7Gold', and the '&' codes then become '§' codes, giving a red word
						// followed by a grey word.
						text = ChatColor.translateAlternateColorCodes('&', text.trim());

						ItemMeta meta = item.getItemMeta();
						if(args[0].equalsIgnoreCase("name")) {
							meta.setDisplayName(text);
							p.sendMessage(plugin.c().returnSTRING("Der Name des Items ist nun§8: §r" + text));
						}else {
							// getLore is null while the item has no lore yet.
							List<String> lore = meta.getLore();
							if(lore == null) {
								lore = new ArrayList<String>();
							}
							// Each call appends one line at the end of the lore; nothing here
							// replaces or deletes existing lines.
							lore.add(text);
							meta.setLore(lore);
							p.sendMessage(plugin.c().returnSTRING("Die Lore - Zeile wurde hinzugefügt§8: §r" + text));
						}
						// getItemMeta hands out a copy, so the edited meta has to be set back on
						// the stack before the change takes effect.
						item.setItemMeta(meta);
						// Writes the edited stack back into the held slot.
						p.setItemInHand(item);
						p.playSound(p.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}else {
						p.sendMessage(plugin.c().returnSTRING("Edititem - Befehle:"));
						p.sendMessage(plugin.c().returnSTRING("Name§8: §c/edititem name <Text>"));
						p.sendMessage(plugin.c().returnSTRING("Lore§8: §c/edititem lore <Text>"));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
					}
				}else {
					// This reply builds the prefix itself from messages.prefix instead of going
					// through returnSTRING.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.prefix")) + "Du musst im Edit - Mode sein, um dieses Feature nutzen zu können (§c/edit§7).");
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				}
			}else {
				p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noPerm")));
				p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
			}
		}else {
			sender.sendMessage("You must be a Player, to use this Command!");
		}
		return false;
	}
}
