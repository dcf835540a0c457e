/*
 * Saves a player's worn armor and hotbar into a kit YAML file under plugins/SkyPvP/Kits, with the
 * file chosen by the command arguments. onCommand checks in turn that the sender is a player,
 * holds skypvp.kitedit and is contained in Ccore.edit; only after all three does it look at the
 * arguments. One argument "default" targets default.yml, while "normal" or "premium" plus a number
 * from 1 to 5 targets files such as normal1.yml or premium5.yml. Each save loads the existing
 * file, overwrites its armor and hotbar keys and hands it to Files.saveFILE, so any other keys in
 * that file are kept.
 */
package net.selrerex.skypvp.commands;

import java.io.File;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_Editkit implements CommandExecutor {

	/**
	 * Source of the configured message texts (syntax, no-permission and prefix) used in replies.
	 */
	private Main plugin;

	public CMD_Editkit(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("skypvp.kitedit")) {
				// Membership in the shared Ccore.edit collection is required before any kit can be
				// written; the reply below points the player to /edit.
				if (Ccore.edit.contains(p)) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("default")) {
							// The path is relative to the server's working directory. If the file
							// does not exist yet, loadConfiguration yields an empty configuration
							// and the keys below are created on save.
							File FILE = new File("plugins/SkyPvP/Kits", "default.yml");
							FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
							// Passing null to set removes the key, so an empty armor slot deletes
							// a previously stored piece instead of leaving it in place.
							if (p.getInventory().getHelmet() != null) {
								file.set("kit.armor.helmet", p.getInventory().getHelmet());
							} else {
								file.set("kit.armor.helmet", null);
							}
							if (p.getInventory().getChestplate() != null) {
								file.set("kit.armor.chestplate", p.getInventory().getChestplate());
							} else {
								file.set("kit.armor.chestplate", null);
							}
							if (p.getInventory().getLeggings() != null) {
								file.set("kit.armor.leggings", p.getInventory().getLeggings());
							} else {
								file.set("kit.armor.leggings", null);
							}
							if (p.getInventory().getBoots() != null) {
								file.set("kit.armor.boots", p.getInventory().getBoots());
							} else {
								file.set("kit.armor.boots", null);
							}
							// Only slots 0 to 8 (the hotbar) are stored; the rest of the main
							// inventory is ignored. A slot for which getItem returns null has its
							// key removed, like an empty armor slot.
							for (int i = 0; i < 9; i++) {
								file.set("kit.inv." + i, p.getInventory().getItem(i));
							}
							// Written once, after every armor and slot key has been set.
							Files.saveFILE(file, FILE);
							p.sendMessage(plugin.c().returnSTRING("Du hast das Kit §8Default §7erfolgreich erstellt!"));
							p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
						} else {
							p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "editkit <default/normal/premium> [1-5]"));
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						}
					} else if (args.length == 2) {
						if (args[0].equalsIgnoreCase("normal")) {
							// Only the kit numbers 1 to 5, as typed without leading zeros, name a
							// kit file.
							if (args[1].matches("[1-5]")) {
								// For example, /editkit normal 3 writes
								// plugins/SkyPvP/Kits/normal3.yml; the number is placed into the
								// file name unchanged.
								File FILE = new File("plugins/SkyPvP/Kits", "normal" + args[1] + ".yml");
								FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
								if (p.getInventory().getHelmet() != null) {
									file.set("kit.armor.helmet", p.getInventory().getHelmet());
								} else {
									file.set("kit.armor.helmet", null);
								}
								if (p.getInventory().getChestplate() != null) {
									file.set("kit.armor.chestplate", p.getInventory().getChestplate());
								} else {
									file.set("kit.armor.chestplate", null);
								}
								if (p.getInventory().getLeggings() != null) {
									file.set("kit.armor.leggings", p.getInventory().getLeggings());
								} else {
									file.set("kit.armor.leggings", null);
								}
								if (p.getInventory().getBoots() != null) {
									file.set("kit.armor.boots", p.getInventory().getBoots());
								} else {
									file.set("kit.armor.boots", null);
								}
								for (int i = 0; i < 9; i++) {
									file.set("kit.inv." + i, p.getInventory().getItem(i));
								}
								Files.saveFILE(file, FILE);
								p.sendMessage(plugin.c().returnSTRING("Du hast das Kit §aNormal #" + args[1] + " §7erfolgreich erstellt!"));
								p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
							} else {
								p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "editkit <default/normal/premium> [1-5]"));
								p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
							}
						} else if (args[0].equalsIgnoreCase("premium")) {
							// Same 1 to 5 rule as for normal kits, so inputs like "6" or "03" get
							// the syntax message.
							if (args[1].matches("[1-5]")) {
								File FILE = new File("plugins/SkyPvP/Kits", "premium" + args[1] + ".yml");
								FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
								if (p.getInventory().getHelmet() != null) {
									file.set("kit.armor.helmet", p.getInventory().getHelmet());
								} else {
									file.set("kit.armor.helmet", null);
								}
								if (p.getInventory().getChestplate() != null) {
									file.set("kit.armor.chestplate", p.getInventory().getChestplate());
								} else {
									file.set("kit.armor.chestplate", null);
								}
								if (p.getInventory().getLeggings() != null) {
									file.set("kit.armor.leggings", p.getInventory().getLeggings());
								} else {
									file.set("kit.armor.leggings", null);
								}
								if (p.getInventory().getBoots() != null) {
									file.set("kit.armor.boots", p.getInventory().getBoots());
								} else {
									file.set("kit.armor.boots", null);
								}
								for (int i = 0; i < 9; i++) {
									file.set("kit.inv." + i, p.getInventory().getItem(i));
								}
								Files.saveFILE(file, FILE);
								p.sendMessage(plugin.c().returnSTRING("Du hast das Kit §6Premium #" + args[1] + " §7erfolgreich erstellt!"));
								p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
							} else {
								p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "editkit <default/normal/premium> [1-5]"));
								p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
							}
						} else {
							p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "editkit <default/normal/premium> [1-5]"));
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						}
					} else {
						// Covers zero arguments and more than two.
						p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.fSyntax") + "editkit <default/normal/premium> [1-5]"));
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
					}
				} else {
					// Unlike the other replies, this one adds the configured prefix with its
					// &-colour codes translated and appends a fixed text.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.prefix")) + "Du musst im Edit - Mode sein, um dieses Feature nutzen zu können (§c/edit§7).");
					p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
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
