/*
 * Records SkyPvP map positions into the shared Files.data configuration, each taken from where the
 * player is currently standing. onCommand first requires a player sender with skypvp.editmaps who
 * is contained in Ccore.edit. The single argument "setspawn" stores the spawn location together
 * with the name of the player's world. With two arguments, sethigh stores a death or damage block
 * height, setvillager stores one of four villager locations and then spawns that villager through
 * Villager.spawnV, and farmworld stores one of four farm world locations. Every change is followed
 * at once by Files.saveFILE(Files.data, Files.DATA); any other input prints the same seven-line
 * command list.
 */
package net.selrerex.skypvp.commands;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.Villager;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Editmap implements CommandExecutor {

	/**
	 * Gives access to the configured messages for the replies.
	 */
	private Main plugin;

	public CMD_Editmap(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("skypvp.editmaps")) {
				// Membership in the shared Ccore.edit collection is a precondition for every map
				// edit; the reply below points the player to /edit.
				if (Ccore.edit.contains(p)) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("setspawn")) {
							p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
							// The location is stored under Locations.spawn, and the world name
							// goes separately under worlds.pvp.
							Files.addDATALocation(p.getLocation(), "Locations.spawn");
							Files.data.set("worlds.pvp", p.getWorld().getName());
							// Saving after both values are set writes the location and the world
							// name in a single save.
							Files.saveFILE(Files.data, Files.DATA);
							p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich die §6Spawn Location§7 gesetzt."));
						} else {
							p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
							p.sendMessage(plugin.c().returnSTRING("Editmap - Befehle:"));
							p.sendMessage(plugin.c().returnSTRING("Spawn§8: §c/editmap setspawn"));
							p.sendMessage(plugin.c().returnSTRING("Death High§8: §c/editmap sethigh death"));
							p.sendMessage(plugin.c().returnSTRING("Damage High§8: §c/editmap sethigh damage"));
							p.sendMessage(plugin.c().returnSTRING("Villager§8: §c/editmap setvillager <all, adminshop, cases, dailyrewards>"));
							p.sendMessage(plugin.c().returnSTRING("Farmworld§8: §c/editmap farmworld <normal1,normal2,nether,end>"));
							p.sendMessage(plugin.c().returnSTRING("§8§o*NOTE: Alle Positionen können überschrieben werden*"));
						}
					} else if (args.length == 2) {
						if (args[0].equalsIgnoreCase("sethigh")) {
							if (args[1].equalsIgnoreCase("death")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								// getBlock().getY() is the whole block row, so a player standing
								// at y = 64.7 stores 64; fractional heights are never saved.
								Files.data.set("High.death", p.getLocation().getBlock().getY());
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich die §6Todeshöhe §7gesetzt."));
							} else if (args[1].equalsIgnoreCase("damage")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								// Same whole-block rounding as the death height, stored under
								// High.damage.
								Files.data.set("High.damage", p.getLocation().getBlock().getY());
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich die §6Schlaghöhe §7gesetzt."));
							} else {
								// An unknown second word after sethigh falls back to the command
								// list.
								p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
								p.sendMessage(plugin.c().returnSTRING("Editmap - Befehle:"));
								p.sendMessage(plugin.c().returnSTRING("Spawn§8: §c/editmap setspawn"));
								p.sendMessage(plugin.c().returnSTRING("Death High§8: §c/editmap sethigh death"));
								p.sendMessage(plugin.c().returnSTRING("Damage High§8: §c/editmap sethigh damage"));
								p.sendMessage(plugin.c().returnSTRING("Villager§8: §c/editmap setvillager <all, adminshop, cases, dailyrewards>"));
								p.sendMessage(plugin.c().returnSTRING("Farmworld§8: §c/editmap farmworld <normal1,normal2,nether,end>"));
								p.sendMessage(plugin.c().returnSTRING("§8§o*NOTE: Alle Positionen können überschrieben werden*"));
							}
						} else if (args[0].equalsIgnoreCase("setvillager")) {
							if (args[1].equalsIgnoreCase("all")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								// Each villager key shares the prefix Locations.villager, with the
								// second argument as the last segment.
								Files.addDATALocation(p.getLocation(), "Locations.villager.all");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich den §6Villager - All§7 gesetzt."));
								// The position is saved before spawnV is called, and spawnV
								// receives the same name as the last segment of the key just
								// written. A fresh Villager is created for each call.
								new Villager(plugin).spawnV("all");
							} else if (args[1].equalsIgnoreCase("adminshop")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								Files.addDATALocation(p.getLocation(), "Locations.villager.adminshop");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich den §6Villager - AdminShop§7 gesetzt."));
								// Same order as for "all": store, save, reply, then spawn the
								// adminshop villager.
								new Villager(plugin).spawnV("adminshop");
							} else if (args[1].equalsIgnoreCase("cases")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								Files.addDATALocation(p.getLocation(), "Locations.villager.cases");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich den §6Villager - Cases§7 gesetzt."));
								new Villager(plugin).spawnV("cases");
							} else if (args[1].equalsIgnoreCase("dailyrewards")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								Files.addDATALocation(p.getLocation(), "Locations.villager.dailyrewards");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Du hast erfolgreich den §6Villager - Dailyrewards§7 gesetzt."));
								// The dailyrewards villager follows the same store-save-spawn
								// order.
								new Villager(plugin).spawnV("dailyrewards");
							} else {
								// An unknown villager name writes nothing and spawns nothing; only
								// the command list is shown.
								p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
								p.sendMessage(plugin.c().returnSTRING("Editmap - Befehle:"));
								p.sendMessage(plugin.c().returnSTRING("Spawn§8: §c/editmap setspawn"));
								p.sendMessage(plugin.c().returnSTRING("Death High§8: §c/editmap sethigh death"));
								p.sendMessage(plugin.c().returnSTRING("Damage High§8: §c/editmap sethigh damage"));
								p.sendMessage(plugin.c().returnSTRING("Villager§8: §c/editmap setvillager <all, adminshop, cases, dailyrewards>"));
								p.sendMessage(plugin.c().returnSTRING("Farmworld§8: §c/editmap farmworld <normal1,normal2,nether,end>"));
								p.sendMessage(plugin.c().returnSTRING("§8§o*NOTE: Alle Positionen können überschrieben werden*"));
							}
						} else if (args[0].equalsIgnoreCase("farmworld")) {
							if (args[1].equalsIgnoreCase("normal1")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								// Farm world locations are only stored; unlike the villager
								// branches, nothing is spawned.
								Files.addDATALocation(p.getLocation(), "Locations.farmworlds.normal1");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Die hast erfolgreich die Farmwelt Location §6Normal #1§7 gesetzt."));
							} else if (args[1].equalsIgnoreCase("normal2")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								// Each farm world variant has its own key under
								// Locations.farmworlds, so setting normal2 leaves normal1
								// untouched.
								Files.addDATALocation(p.getLocation(), "Locations.farmworlds.normal2");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Die hast erfolgreich die Farmwelt Location §6Normal #2§7 gesetzt."));
							} else if (args[1].equalsIgnoreCase("nether")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								Files.addDATALocation(p.getLocation(), "Locations.farmworlds.nether");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Die hast erfolgreich die Farmwelt Location §6Nether§7 gesetzt."));
							} else if (args[1].equalsIgnoreCase("end")) {
								p.playSound(p.getLocation(), Sound.ITEM_PICKUP, 1, 1);
								// Same store-and-save order as the other farm world entries, using
								// the key Locations.farmworlds.end.
								Files.addDATALocation(p.getLocation(), "Locations.farmworlds.end");
								Files.saveFILE(Files.data, Files.DATA);
								p.sendMessage(plugin.c().returnSTRING("Die hast erfolgreich die Farmwelt Location §6End§7 gesetzt."));
							} else {
								// An unknown farm world name changes no data.
								p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
								p.sendMessage(plugin.c().returnSTRING("Editmap - Befehle:"));
								p.sendMessage(plugin.c().returnSTRING("Spawn§8: §c/editmap setspawn"));
								p.sendMessage(plugin.c().returnSTRING("Death High§8: §c/editmap sethigh death"));
								p.sendMessage(plugin.c().returnSTRING("Damage High§8: §c/editmap sethigh damage"));
								p.sendMessage(plugin.c().returnSTRING("Villager§8: §c/editmap setvillager <all, adminshop, cases, dailyrewards>"));
								p.sendMessage(plugin.c().returnSTRING("Farmworld§8: §c/editmap farmworld <normal1,normal2,nether,end>"));
								p.sendMessage(plugin.c().returnSTRING("§8§o*NOTE: Alle Positionen können überschrieben werden*"));
							}
						} else {
							// Reached when the first of two arguments is none of sethigh,
							// setvillager or farmworld.
							p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
							p.sendMessage(plugin.c().returnSTRING("Editmap - Befehle:"));
							p.sendMessage(plugin.c().returnSTRING("Spawn§8: §c/editmap setspawn"));
							p.sendMessage(plugin.c().returnSTRING("Death High§8: §c/editmap sethigh death"));
							p.sendMessage(plugin.c().returnSTRING("Damage High§8: §c/editmap sethigh damage"));
							p.sendMessage(plugin.c().returnSTRING("Villager§8: §c/editmap setvillager <all, adminshop, cases, dailyrewards>"));
							p.sendMessage(plugin.c().returnSTRING("Farmworld§8: §c/editmap farmworld <normal1,normal2,nether,end>"));
							p.sendMessage(plugin.c().returnSTRING("§8§o*NOTE: Alle Positionen können überschrieben werden*"));
						}
					} else {
						// Covers zero arguments and more than two.
						p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
						p.sendMessage(plugin.c().returnSTRING("Editmap - Befehle:"));
						p.sendMessage(plugin.c().returnSTRING("Spawn§8: §c/editmap setspawn"));
						p.sendMessage(plugin.c().returnSTRING("Death High§8: §c/editmap sethigh death"));
						p.sendMessage(plugin.c().returnSTRING("Damage High§8: §c/editmap sethigh damage"));
						p.sendMessage(plugin.c().returnSTRING("Villager§8: §c/editmap setvillager <all, adminshop, cases, dailyrewards>"));
						p.sendMessage(plugin.c().returnSTRING("Farmworld§8: §c/editmap farmworld <normal1,normal2,nether,end>"));
						p.sendMessage(plugin.c().returnSTRING("§8§o*NOTE: Alle Positionen können überschrieben werden*"));
					}
				} else {
					// Unlike the other replies, this one prepends the configured prefix with its
					// &-colour codes translated.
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
		// Returns true on every path, so Bukkit never adds its own usage message on top of the
		// replies above.
		return true;
	}

}
