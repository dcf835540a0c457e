/*
 * Handles inventory clicks and routes each one by the title of the open inventory to one of the
 * plugin's menus: kits, admin shop pages, daily rewards, cases, farm worlds, particles, prefixes,
 * ranks, free signs, events, ranking and stats. Each menu's title comes from a YAML file loaded
 * into a static field when the class initializes, and is translated from '&' colour codes before
 * it is compared with the open inventory's name. The menu blocks are separate if statements tested
 * one after another, so a return inside one block ends the whole handler. Balances, kit levels,
 * cosmetics and case counts are read and written through plugin.c(), which also builds and reopens
 * the menus. Per-player state shared between clicks lives in Ccore's static collections pkit,
 * lootbox, particle and prefix.
 */
package net.selrerex.skypvp.listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit listener with a single click handler. The only instance state is the plugin reference.
 * All menu configurations are static, so every instance of the class shares them.
 */
public class LIS_Click implements Listener {


	/**
	 * Set once by the constructor. Every path below reaches the player data and menu builders
	 * through plugin.c(), and the main plugin config through plugin.getConfig().
	 */
	Main plugin;
	public LIS_Click(Main instance) {
		plugin = instance;
	}

	/*	=================================================================================================================== */
	/*	[ VARIABLES ]																										*/
	/*	=================================================================================================================== */

	public static File MAININV = new File("plugins/SkyPvP/Inventorys", "maininv.yml");
	/**
	 * Each File and FileConfiguration pair is loaded once, when the class is first initialized,
	 * from a fixed path relative to the server's working directory. Later edits on disk are not
	 * seen unless some code reassigns these public, non-final fields. These objects supply the
	 * titles, button names, prices and contents that onClick compares against and reads.
	 */
	public static FileConfiguration MAININVfile = YamlConfiguration.loadConfiguration(MAININV);
	public static File FARMINV = new File("plugins/SkyPvP/Inventorys", "farmworlds.yml");
	public static FileConfiguration FARMINVfile = YamlConfiguration.loadConfiguration(FARMINV);
	public static File PARTICLE = new File("plugins/SkyPvP/Inventorys", "particle.yml");
	public static FileConfiguration PARTICLEfile = YamlConfiguration.loadConfiguration(PARTICLE);
	public static File PREFIX = new File("plugins/SkyPvP/Inventorys", "prefix.yml");
	public static FileConfiguration PREFIXfile = YamlConfiguration.loadConfiguration(PREFIX);
	public static File KIT = new File("plugins/SkyPvP/Inventorys", "kitmanager.yml");
	public static FileConfiguration KITfile = YamlConfiguration.loadConfiguration(KIT);
	public static File TOP = new File("plugins/SkyPvP/Inventorys", "top10.yml");
	public static FileConfiguration TOPfile = YamlConfiguration.loadConfiguration(TOP);
	public static File REWARDS = new File("plugins/SkyPvP/Inventorys", "rewards.yml");
	public static FileConfiguration REWARDSfile = YamlConfiguration.loadConfiguration(REWARDS);
	public static File CASES = new File("plugins/SkyPvP/Inventorys", "cases.yml");
	public static FileConfiguration CASESfile = YamlConfiguration.loadConfiguration(CASES);
	public static File EXCASE = new File("plugins/SkyPvP/Inventorys", "executencase.yml");
	/**
	 * Configuration of the normal case execution menu, read under the 'ncase' key. Its clicks are
	 * only cancelled below.
	 */
	public static FileConfiguration EXCASEfile = YamlConfiguration.loadConfiguration(EXCASE);
	public static File EXCASEl = new File("plugins/SkyPvP/Inventorys", "executelcase.yml");
	/**
	 * Configuration of the legendary case execution menu, read under the 'lcase' key. Like the
	 * normal one, it only has its clicks cancelled.
	 */
	public static FileConfiguration EXCASEfilel = YamlConfiguration.loadConfiguration(EXCASEl);
	public static File LOOT = new File("plugins/SkyPvP/Inventorys", "lootcase.yml");
	public static FileConfiguration LOOTfile = YamlConfiguration.loadConfiguration(LOOT);
	public static File ADMINSHOP = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
	/**
	 * Main admin shop page. It supplies the category button names under main.items.inv.*, plus
	 * main.items.back.name, which every category page below uses for its back button.
	 */
	public static FileConfiguration ADMINSHOPfile = YamlConfiguration.loadConfiguration(ADMINSHOP);
    public static File RANKS = new File("plugins/SkyPvP/Inventorys/", "ranks.yml");
    public static FileConfiguration RANKSfile = YamlConfiguration.loadConfiguration(RANKS);
    public static File FREESIGN = new File("plugins/SkyPvP/Inventorys", "freesigns.yml");
    public static FileConfiguration FREESIGNfile = YamlConfiguration.loadConfiguration(FREESIGN);
    public static File EVENTS = new File("plugins/SkyPvP/Utils", "event.yml");
	/**
	 * Supplies the countdown, start and win broadcast texts, the coin multiplier, the item event
	 * lines and the rank list. The event menu's own title and button names are hardcoded below
	 * instead.
	 */
	public static FileConfiguration EVENTSfile = YamlConfiguration.loadConfiguration(EVENTS);
    public static File RANKING = new File("plugins/SkyPvP/Utils", "ranking.yml");
    /**
     * Its inv.settings.name, which contains a %RANK% placeholder, is turned into a title prefix
     * that recognises ranking confirmation menus.
     */
    public static FileConfiguration RANKINGfile = YamlConfiguration.loadConfiguration(RANKING);
    public static File STATS = new File("plugins/SkyPvP/Inventorys", "stats.yml");
    /**
     * Only the title of this file is used, to lock every slot of the stats menu.
     */
    public static FileConfiguration stats = YamlConfiguration.loadConfiguration(STATS);
    public static File ASblock = new File("plugins/SkyPvP/Inventorys/AdminShop", "blocks.yml");
    /**
     * Admin shop category pages. Each keeps its title at the top-level key settings.name, unlike
     * the main page, which nests it under main.settings.
     */
    public static FileConfiguration ASblockfile = YamlConfiguration.loadConfiguration(ASblock);
    public static File ASprot = new File("plugins/SkyPvP/Inventorys/AdminShop", "protection.yml");
    public static FileConfiguration ASprotfile = YamlConfiguration.loadConfiguration(ASprot);
    public static File ASfood = new File("plugins/SkyPvP/Inventorys/AdminShop", "food.yml");
    public static FileConfiguration ASfoodfile = YamlConfiguration.loadConfiguration(ASfood);
    public static File ASmobegg = new File("plugins/SkyPvP/Inventorys/AdminShop", "mobeggs.yml");
    public static FileConfiguration ASmobeggfile = YamlConfiguration.loadConfiguration(ASmobegg);
    public static File ASutils = new File("plugins/SkyPvP/Inventorys/AdminShop", "utils.yml");
    public static FileConfiguration ASutilsfile = YamlConfiguration.loadConfiguration(ASutils);
    public static File ASpotions = new File("plugins/SkyPvP/Inventorys/AdminShop", "potions.yml");
    public static FileConfiguration ASpotionsfile = YamlConfiguration.loadConfiguration(ASpotions);
    public static File ASore = new File("plugins/SkyPvP/Inventorys/AdminShop", "ores.yml");
    public static FileConfiguration ASorefile = YamlConfiguration.loadConfiguration(ASore);
    public static File ASsword = new File("plugins/SkyPvP/Inventorys/AdminShop", "swords.yml");
    public static FileConfiguration ASswordfile = YamlConfiguration.loadConfiguration(ASsword);





	/*	=================================================================================================================== */
	/*	[ CLICK EVENT ]																										*/
	/*	=================================================================================================================== */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onClick(final InventoryClickEvent e) throws EventException {

		// Runs at HIGHEST priority, so it runs after the lower priorities and only MONITOR
		// listeners come later; a cancel set here is what the click ends with. The clicker is cast
		// to Player. The variable is final so that the scheduled Runnables below can capture it.
		final Player p = (Player) e.getWhoClicked();

        // A click with no item under it has nothing to identify as a button. The blocks below
        // dereference this item without checking it again for null.
        if(e.getCurrentItem() == null){
            return;
        }

        // Clicks the server treats as doing nothing stop here, before any menu cancels them or
        // runs a button.
        if(e.getAction() == InventoryAction.NOTHING){
            return;
        }

        // Below an open menu, only a shift-click in the own inventory concerns the menu: it moves the
        // item into it. The menus are therefore found by the open inventory, not the clicked one.
        if(e.getClickedInventory() != e.getInventory() && !e.isShiftClick()){
            return;
        }

        /*	Top10	*/

		if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', TOPfile.getString("top.settings.name")))) {
			// The top-10 menu is display only. Any click is cancelled, no button logic follows,
			// and the handler goes on to test the remaining titles.
			e.setCancelled(true);
        }

        /*	Kits	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', KITfile.getString("maininv.settings.name")))) {
            // Cancelling first keeps the clicked item in place whichever branch follows, including
            // the early return for items without a display name.
            e.setCancelled(true);
            // Buttons are identified only by display name, so an item without meta or name cannot
            // be one. The return also skips every later menu block, which only matters if a later
            // block would also match this inventory.
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', KITfile.getString("maininv.items.header.name")))) {
                // The header item is decorative and only answers with a sound.
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', KITfile.getString("maininv.items.upgrade.name")))) {
                // A right-click on the upgrade item opens a preview instead of buying. The preview
                // opens at any level other than 5, the highest level a purchase can reach; at 5
                // the player only hears the rejection sound.
                if (e.isRightClick()) {
                    if ((int) plugin.c().get(p.getName(), "skypvpTable", "kitlvl") != 5) {
                        p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                        plugin.c().invPREVIEW(p);
                    } else {
                        p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    }
                } else {
                    // A left-click buys the next kit level. The cap is 5, so a player already at 5
                    // (5 + 1 > 5) gets only the rejection sound and the handler ends.
                    if ((int) plugin.c().get(p.getName(), "skypvpTable", "kitlvl") + 1 > 5) {
                        p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                        return;
                    }
                    // The next level costs (current level + 1) * 1000 coins. At level 2 the
                    // upgrade to 3 costs 3000, and a balance of exactly 3000 is enough because the
                    // test is >=. The level is re-read from storage in every expression, so each
                    // one sees the old level until addint runs.
                    if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= ((int) plugin.c().get(p.getName(), "skypvpTable", "kitlvl") + 1) * 1000) {
                        // Coins are taken before the level is raised. The price is evaluated again
                        // here with the old level, so the amount removed equals the amount checked
                        // above.
                        plugin.c().removeint(p.getName(), ((int) plugin.c().get(p.getName(), "skypvpTable", "kitlvl") + 1) * 1000, "skypvpTable", "coins");
                        // The scoreboard is refreshed after each coin change in this handler,
                        // right after the balance is written.
                        plugin.c().updateScoreboard(p);
                        // After this call, every get of kitlvl returns the new level. That is why
                        // the %LEVEL% message and the kit name below show the level just bought.
                        plugin.c().addint(p.getName(), 1, "skypvpTable", "kitlvl");
                        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                        p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kits.kitlevelup")
                                .replace("%LEVEL%", plugin.c().get(p.getName(), "skypvpTable", "kitlvl") + "")));
                        // The inventory is cleared before the new kit is handed out, so the
                        // player's carried items are removed rather than mixed with the kit.
                        p.getInventory().clear();
                        // The kit name is 'normal' followed by the new level, e.g. normal3 after
                        // upgrading from 2. The kit menu is reopened afterwards.
                        plugin.c().setkit(p, "normal" + plugin.c().get(p.getName(), "skypvpTable", "kitlvl"));
                        plugin.c().invKITMAIN(p);
                    } else {
                        p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                        // The shortfall is the price minus the balance. At level 2 with 1800 coins
                        // the price is 3000, so %COINS% becomes 1200.
                        p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                                .replace("%COINS%", (((int) plugin.c().get(p.getName(), "skypvpTable", "kitlvl") + 1) * 1000 - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                    }
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', KITfile.getString("maininv.items.premium.name")))) {
                // The map only carries the chosen premium kit name from the permission checks to
                // the grant step. It is local, so it never holds any player but this one.
                HashMap<Player, String> map = new HashMap<Player, String>();
                 // Permissions are tested from skypvp.kit.1 upward and the first one held decides.
                 // A player holding both kit.1 and kit.4 therefore receives premium1.
                 if (p.hasPermission("skypvp.kit.1")) {
                    map.put(p, "premium1");
                } else if (p.hasPermission("skypvp.kit.2")) {
                    map.put(p, "premium2");
                } else if (p.hasPermission("skypvp.kit.3")) {
                    map.put(p, "premium3");
                } else if (p.hasPermission("skypvp.kit.4")) {
                    map.put(p, "premium4");
                } else if (p.hasPermission("skypvp.kit.5")) {
                    map.put(p, "premium5");
                } else {
                    // Without any of the five permissions the menu closes with a message. The map
                    // stays empty, so the grant step below is skipped.
                    p.closeInventory();
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kits.notpremium")));
                }
                if (map.containsKey(p)) {
                    // Ccore.pkit is shared by all clicks and holds players who have recently
                    // claimed a premium kit. Being in it blocks a second claim; the player then
                    // gets the rejection sound, a message, and a closed menu.
                    if (!Ccore.pkit.contains(p)) {
                        // The kit is given and announced first; only then is the player put on the
                        // cooldown.
                        plugin.c().setkit(p, map.get(p));
                        p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                        p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kits.premiumkit")));
                        Ccore.pkit.add(p);
                        // 36000 ticks at the standard 20 ticks per second is 30 minutes. The task
                        // removes the same Player object that was added. The task handle is not
                        // kept, so the cooldown cannot be cut short from here.
                        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                            @Override
                            public void run() {
                                Ccore.pkit.remove(p);
                            }
                        }, 36000);
                    } else {
                        p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                        p.sendMessage(plugin.c().returnSTRING(Files.messages.getString("messages.kits.notkitnow")));
                        p.closeInventory();
                    }
                }
            }
        }

        /*	Kit Preview	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', KITfile.getString("previewinv.settings.name")))) {
            // The preview is display only, except for the back item, which returns to the kit main
            // menu.
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', KITfile.getString("previewinv.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invKITMAIN(p);
            }
        }

        /*	AdminShop */

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.settings.name")))) {
			// The category buttons are separate ifs, each comparing the name with one configured
			// category name. Blocks, mob eggs, food and utils share invADMINSHOPblocks with a key
			// naming the page; potions, ores, swords and protection each have their own builder.
			e.setCancelled(true);
			if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.blocks.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPblocks(p, "blocks");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.mobeggs.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPblocks(p, "mobeggs");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.food.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPblocks(p, "food");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.utils.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPblocks(p, "utils");
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.potions.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPpotion(p);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.ores.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPore(p);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.swords.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPweapon(p);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.inv.protection.name")))) {
				p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
				plugin.c().invADMINSHOPprotection(p);
			}
		}

        /*	Rewards	*/

        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.settings.name")))) {
            // The rewards title is compared ignoring case, unlike every other menu title in this
            // handler.
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // end is 24 hours (86,400,000 ms) after the click. Each claimed reward stores it under
            // its own column, r1 to r4, in rewardsTable, which is the only record this handler
            // writes for a claim. It is computed before the clicked item is known and goes unused
            // when the click is not a claim.
            long end = System.currentTimeMillis() + 86400000L;
            // Each reward has a 'can' name and a 'cannot' name, and the premium rewards also have
            // a 'premium' name. Only a 'can' name grants anything; the others only play the
            // rejection sound.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.playercoins.can.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                // The player coin reward grants 100 coins and refreshes the scoreboard.
                plugin.c().addint(p.getName(), 100, "skypvpTable", "coins");
                plugin.c().updateScoreboard(p);
                plugin.c().set(p.getName(), end, "rewardsTable", "r1");
                // The rewards menu is reopened after the timestamp is stored, so it is built after
                // the claim has been recorded.
                plugin.c().invREWARDS(p);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.playercoins.cannot.name")))) {
                p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.playercase.can.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                // The player case reward adds one normal case (ncase) and, unlike the coin
                // rewards, does not refresh the scoreboard.
                plugin.c().addint(p.getName(), 1, "casesTable", "ncase");
                plugin.c().set(p.getName(), end, "rewardsTable", "r2");
                plugin.c().invREWARDS(p);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.playercase.cannot.name")))) {
                p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.premiumcoins.can.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                // The premium coin reward grants 300 coins, three times the player coin reward,
                // and stores its time under r3.
                plugin.c().addint(p.getName(), 300, "skypvpTable", "coins");
                plugin.c().updateScoreboard(p);
                plugin.c().set(p.getName(), end, "rewardsTable", "r3");
                plugin.c().invREWARDS(p);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.premiumcoins.cannot.name")))
                    || e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.premiumcoins.premium.name")))) {
                p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.premiumcase.can.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                // The premium case reward also adds a normal case (ncase), not a legendary one,
                // and stores its time under r4.
                plugin.c().addint(p.getName(), 1, "casesTable", "ncase");
                plugin.c().updateScoreboard(p);
                plugin.c().set(p.getName(), end, "rewardsTable", "r4");
                plugin.c().invREWARDS(p);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.premiumcase.premium.name")))
                    || e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', REWARDSfile.getString("rewards.items.premiumcase.cannot.name")))) {
                p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
        }

        /*	Cases	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.settings.name")))) {
            // The first three buttons form an else-if chain that picks a page: normal, legendary,
            // or the buy page. The buttons after them are tested with separate ifs.
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.normal.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invCASES(p, "normal");
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.legendary.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invCASES(p, "legendary");
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.buycases.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invBUYCASES(p);
            }
            // The back button leads to the normal case page.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invCASES(p, "normal");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.normalcase.name")))) {
                // Ccore.lootbox holds players whose case opening is in progress. While a player is
                // in it, any further open click only plays the rejection sound, so one player
                // cannot run two openings at once. The return ends the whole handler.
                if (Ccore.lootbox.contains(p)) {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    return;
                }
                // The player is marked before the opening menu is shown, and one normal case is
                // deducted afterwards. Nothing in this handler removes the mark, so whatever ends
                // the opening has to take the player out of Ccore.lootbox before they can open
                // another case.
                Ccore.lootbox.add(p);
                plugin.c().invNCASES(p);
                plugin.c().removeint(p.getName(), 1, "casesTable", "ncase");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.legendarycase.name")))) {
                if (Ccore.lootbox.contains(p)) {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    return;
                }
                // The same guard applies to legendary cases, which open invLCASES and deduct from
                // lcase instead.
                Ccore.lootbox.add(p);
                plugin.c().invLCASES(p);
                plugin.c().removeint(p.getName(), 1, "casesTable", "lcase");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.normalcasebuy.name")))) {
                // The balance is compared with Cases.price.normal from the main config. At exactly
                // the price the purchase succeeds: the price is spent, one ncase is added, and the
                // scoreboard is refreshed.
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= plugin.getConfig().getInt("Cases.price.normal")) {
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    plugin.c().removeint(p.getName(), plugin.getConfig().getInt("Cases.price.normal"), "skypvpTable", "coins");
                    plugin.c().addint(p.getName(), 1, "casesTable", "ncase");
                    plugin.c().updateScoreboard(p);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    // The shortfall is the price minus the balance; a price of 500 with 320 coins
                    // reports 180.
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", plugin.getConfig().getInt("Cases.price.normal") - (int) plugin.c().get(p.getName(), "skypvpTable", "coins") + "")));
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', CASESfile.getString("cases.items.legendarycasebuy.name")))) {
                // The legendary purchase mirrors the normal one, using Cases.price.legendary and
                // the lcase column.
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= plugin.getConfig().getInt("Cases.price.legendary")) {
                    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                    plugin.c().removeint(p.getName(), plugin.getConfig().getInt("Cases.price.legendary"), "skypvpTable", "coins");
                    plugin.c().addint(p.getName(), 1, "casesTable", "lcase");
                    plugin.c().updateScoreboard(p);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", plugin.getConfig().getInt("Cases.price.legendary") - (int) plugin.c().get(p.getName(), "skypvpTable", "coins") + "")));
                }
            }
        }

        // The case execution menus only lock their items; nothing they show acts as a button.
        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', EXCASEfile.getString("ncase.settings.name")))) {
            e.setCancelled(true);
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', EXCASEfilel.getString("lcase.settings.name")))) {
            e.setCancelled(true);
        }

        // Loot result menus have one title per rarity: the configured wincase title with %RARITY%
        // replaced by Cases.rarity.0 through Cases.rarity.4, five titles in all. A click on any
        // item in one of them leads back to the normal case page.
        for (int i = 0; i < 5; i++) {
            if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', LOOTfile.getString("wincase.settings.name").replace("%RARITY%", plugin.getConfig().getString("Cases.rarity." + i))))) {
                e.setCancelled(true);
                plugin.c().invCASES(p, "normal");
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
            }
        }

        // Admin shop category pages mark buyable items with a fixed separator display name and
        // carry the price in their lore. Any other named item is only checked against the back
        // button.
        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASswordfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                // The sword page reads the price from the first lore line (index 0); the other
                // single-item pages read the second. The fixed leading text is stripped with
                // replaceAll. What remains must be a plain decimal integer, or Integer.valueOf
                // throws NumberFormatException and the click ends still cancelled.
                String s = e.getCurrentItem().getItemMeta().getLore().get(0).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                // The purchase succeeds when the balance is at least the price. Coins are removed
                // and the scoreboard refreshed before the item is handed over.
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    // The buyer gets a copy of the displayed item with its display name and lore
                    // cleared. It keeps the type, amount and remaining meta, such as enchantments,
                    // while the shop item itself stays as it is.
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    // The shortfall is the price minus the balance; a price of 250 with 100 coins
                    // reports 150.
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                // The back item's name comes from the main admin shop configuration and is the
                // same on every category page.
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        // The block page follows the sword purchase flow but reads its price from the second lore
        // line (index 1).
        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASblockfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        // Protection is sold as four configured bundles, sell.1 to sell.4, each matched by its own
        // configured item name. The clicked item itself is not given; instead every ItemStack
        // listed under that bundle's content key is added to the inventory.
        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASprotfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ASprotfile.getString("sell.1.item.name")))) {
                // As on the other pages, the price comes from the second lore line with the fixed
                // text stripped.
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    // The list is cast without a check, so every entry stored under the content
                    // key must load as an ItemStack for the loop to hand it out.
                    List<ItemStack> list = (List<ItemStack>) ASprotfile.getList("sell.1.content");
                    for (ItemStack item : list) {
                        p.getInventory().addItem(item);
                    }
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ASprotfile.getString("sell.2.item.name")))) {
                // Bundles 2 to 4 repeat the bundle 1 flow, each with its own name, price and
                // content keys.
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    List<ItemStack> list = (List<ItemStack>) ASprotfile.getList("sell.2.content");
                    for (ItemStack item : list) {
                        p.getInventory().addItem(item);
                    }
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ASprotfile.getString("sell.3.item.name")))) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    List<ItemStack> list = (List<ItemStack>) ASprotfile.getList("sell.3.content");
                    for (ItemStack item : list) {
                        p.getInventory().addItem(item);
                    }
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ASprotfile.getString("sell.4.item.name")))) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    List<ItemStack> list = (List<ItemStack>) ASprotfile.getList("sell.4.content");
                    for (ItemStack item : list) {
                        p.getInventory().addItem(item);
                    }
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        // The food, mob egg, utility, potion and ore pages all use the block page's single-item
        // purchase, with the price on the second lore line. Each page is recognised by the
        // settings.name of its own file.
        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASfoodfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASmobeggfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASutilsfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASpotionsfile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', ASorefile.getString("settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§m--------------------")) {
                String s = e.getCurrentItem().getItemMeta().getLore().get(1).replaceAll("§8» §7Preis§8: §f", "");
                Integer i = Integer.valueOf(s);
                if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= i) {
                    plugin.c().removeint(p.getName(), i, "skypvpTable", "coins");
                    plugin.c().updateScoreboard(p);
                    ItemStack item = new ItemStack(e.getCurrentItem());
                    ItemMeta m = item.getItemMeta();
                    m.setDisplayName(null);
                    m.setLore(null);
                    item.setItemMeta(m);
                    p.getInventory().addItem(item);
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                } else {
                    p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                            .replace("%COINS%", (i - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', ADMINSHOPfile.getString("main.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invADMINSHOP(p);
            }
        }

        /*	MainInv	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', MAININVfile.getString("main.settings.name")))) {
            // The main menu opens the sub-menus. The skyblock button instead runs the command 'is'
            // as the clicking player, so that player's own permissions apply to it.
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', MAININVfile.getString("main.items.farmworld.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invFARMWORLDINV(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', MAININVfile.getString("main.items.skyblock.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                Bukkit.dispatchCommand(p, "is");
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', MAININVfile.getString("main.items.particle.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invPARTICLEINV(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', MAININVfile.getString("main.items.prefix.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invPREFIXINV(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', MAININVfile.getString("main.items.ranks.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invRANKSINV(p);
            }

        }

        /*	FarmWorlds	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', FARMINVfile.getString("farmworlds.settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Each farm world button teleports the player to a location stored in Files.data under
            // Locations.farmworlds.<name>. If the key is missing, the player only hears the click
            // sound and stays where they are.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', FARMINVfile.getString("farmworlds.items.normal1.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                if (Files.data.contains("Locations.farmworlds.normal1")) {
                    p.teleport(Files.getDATAloc("Locations.farmworlds.normal1"));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', FARMINVfile.getString("farmworlds.items.normal2.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                if (Files.data.contains("Locations.farmworlds.normal2")) {
                    p.teleport(Files.getDATAloc("Locations.farmworlds.normal2"));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', FARMINVfile.getString("farmworlds.items.nether.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                if (Files.data.contains("Locations.farmworlds.nether")) {
                    p.teleport(Files.getDATAloc("Locations.farmworlds.nether"));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', FARMINVfile.getString("farmworlds.items.end.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                if (Files.data.contains("Locations.farmworlds.end")) {
                    p.teleport(Files.getDATAloc("Locations.farmworlds.end"));
                }
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', FARMINVfile.getString("farmworlds.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                // The back button returns to the main menu.
                plugin.c().invMAININV(p);
            }
        }

        /*	Particle	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', PARTICLEfile.getString("particle.settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // The fourteen particle keys are fixed here. Each needs name and price entries under
            // particle.content.<key> in particle.yml. The same key is stored both as the owned
            // cosmetic and as the player's active particle in Ccore.particle.
            List<String> list = new ArrayList<String>();
            list.add("Color"); list.add("Crit"); list.add("Firework"); list.add("Heart");
            list.add("InstantSpell"); list.add("Lava"); list.add("Magic"); list.add("Note");
            list.add("Potion"); list.add("Slime"); list.add("Snow"); list.add("Villager"); list.add("Void");
            list.add("Water");
            for (String s : list) {
                // Matching uses contains, so the configured name only has to appear somewhere in
                // the display name. Every key whose name appears is handled, in list order.
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', PARTICLEfile.getString("particle.content." + s + ".name")))) {
                    // An owned particle is toggled. If the clicked item has an enchantment, the
                    // player's active particle is cleared; otherwise this particle replaces the
                    // active one. No coins change on this path, and the menu is rebuilt
                    // afterwards.
                    if (plugin.c().containsCOSMETIC(p.getName(), "particle", s)) {
                        p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                        if (e.getCurrentItem().getItemMeta().hasEnchants()) {
                            Ccore.particle.remove(p);
                        } else {
                            Ccore.particle.remove(p);
                            Ccore.particle.put(p, s);
                        }
                        plugin.c().invPARTICLEINV(p);
                    } else {
                        // An unowned particle is bought when the balance is at least its price. It
                        // is recorded as owned, made active and the menu rebuilt; only then are
                        // the coins deducted and the scoreboard refreshed.
                        if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= PARTICLEfile.getInt("particle.content." + s + ".price")) {
                            p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                            plugin.c().addCOSMETIC(p.getName(), "particle", s);
                            Ccore.particle.remove(p);
                            Ccore.particle.put(p, s);
                            plugin.c().invPARTICLEINV(p);
                            plugin.c().removeint(p.getName(), PARTICLEfile.getInt("particle.content." + s + ".price"), "skypvpTable", "coins");
                            plugin.c().updateScoreboard(p);
                        } else {
                            p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                            // The shortfall is the price minus the balance; a price of 2000 with
                            // 1500 coins reports 500.
                            p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                                    .replace("%COINS%", (PARTICLEfile.getInt("particle.content." + s + ".price") - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                        }
                    }
                }
            }

            // The back button is checked after the particle loop, with exact equality, and returns
            // to the main menu.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', PARTICLEfile.getString("particle.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invMAININV(p);
            }
        }

        /*	Prefix	*/

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', PREFIXfile.getString("prefix.settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Prefix entries are numbered 0 to 13 under prefix.content.<i>. The number as a string
            // is the id stored as owned and in Ccore.prefix. Toggling, buying and the shortfall
            // message work exactly as in the particle menu.
            for (int i = 0; i < 14; i++) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', PREFIXfile.getString("prefix.content." + i + ".name")))) {
                    if (plugin.c().containsCOSMETIC(p.getName(), "prefix", i + "")) {
                        p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                        if (e.getCurrentItem().getItemMeta().hasEnchants()) {
                            Ccore.prefix.remove(p);
                        } else {
                            Ccore.prefix.remove(p);
                            Ccore.prefix.put(p, i + "");
                        }
                        plugin.c().invPREFIXINV(p);
                    } else {
                        if ((int) plugin.c().get(p.getName(), "skypvpTable", "coins") >= PREFIXfile.getInt("prefix.content." + i + ".price")) {
                            p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                            plugin.c().addCOSMETIC(p.getName(), "prefix", i + "");
                            Ccore.prefix.remove(p);
                            Ccore.prefix.put(p, i + "");
                            plugin.c().invPREFIXINV(p);
                            plugin.c().removeint(p.getName(), PREFIXfile.getInt("prefix.content." + i + ".price"), "skypvpTable", "coins");
                            plugin.c().updateScoreboard(p);
                        } else {
                            p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
                            p.sendMessage(plugin.c().returnSTRING(plugin.getConfig().getString("messages.noCoins")
                                    .replace("%COINS%", (PREFIXfile.getInt("prefix.content." + i + ".price") - (int) plugin.c().get(p.getName(), "skypvpTable", "coins")) + "")));
                        }
                    }
                }
            }

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', PREFIXfile.getString("prefix.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invMAININV(p);
            }
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', RANKSfile.getString("ranks.settings.name")))) {
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Ranks rank1 to rank5 are informational. Clicking one sends its configured link text
            // through returnSTRING; nothing is bought or granted.
            for (int i = 1; i < 6; i++) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', RANKSfile.getString(("ranks.items.rank")+i+".name")))) {
                    p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                    p.sendMessage(plugin.c().returnSTRING(RANKSfile.getString(("ranks.items.rank")+i+".link")));
                }
            }
            // The back button here is matched against prefix.items.back.name from prefix.yml, not
            // against an entry in ranks.yml.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', PREFIXfile.getString("prefix.items.back.name")))) {
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                plugin.c().invMAININV(p);
            }
        }

        if (e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', FREESIGNfile.getString("freesigns.inv.name")))) {
            // Every click in the free sign menu is cancelled except one on raw slot 4. Raw slots
            // number the top inventory first, so this is the fifth slot of the menu itself and the
            // only one whose item can be taken or changed. A shift-click from the player's own
            // inventory has a raw slot past the menu's slots, so it stays cancelled.
            e.setCancelled(true);
            if(e.getRawSlot() == 4){
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
            }
        }

        // The event menu's title and button names are hardcoded colour-coded strings, not read
        // from event.yml. Only the messages and rewards come from the file.
        if (e.getInventory().getName().equals("§8» §3Events")){
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Delays are in server ticks, 20 per second. 600 ticks is 30 s in, leaving 30s; 1000
            // leaves 10s; 1140, 1160 and 1180 leave 3, 2 and 1 s; at 1200 (60 s) the start message
            // goes out. The task handles are not kept, so a countdown cannot be stopped from this
            // handler once it has started.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §c§l1 min Countdown")){
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                // returnSTRING("") is put in front of every broadcast. Colour codes are translated
                // after the concatenation, so '&' codes in both parts work.
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1 min")));
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "30s")));
                    }
                }, 600);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "10s")));
                    }
                }, 1000);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "3s")));
                    }
                }, 1140);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2s")));
                    }
                }, 1160);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1s")));
                    }
                }, 1180);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.startnow")));
                        // When the countdown ends, the event menu is opened again for the captured
                        // player who started it, not for anyone who clicked since.
                        plugin.c().invEVENT(p);
                    }
                }, 1200);

            }
            // For two minutes: 1200 ticks (60 s) leaves 1 min, 1800 leaves 30s, 2200 leaves 10s,
            // 2340 to 2380 cover the last three seconds, and 2400 ticks (120 s) starts the event.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §c§l2 min Countdown")){
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2 min")));
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1 min")));
                    }
                }, 1200);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "30s")));
                    }
                }, 1800);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "10s")));
                    }
                }, 2200);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "3s")));
                    }
                }, 2340);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2s")));
                    }
                }, 2360);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1s")));
                    }
                }, 2380);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.startnow")));
                        plugin.c().invEVENT(p);
                    }
                }, 2400);
            }
            // For five minutes: 3600 ticks (3 min) leaves 2 min, 4800 leaves 1 min, 5400 leaves
            // 30s, 5800 leaves 10s, 5940 to 5980 cover the last three seconds, and 6000 ticks (300
            // s) starts the event.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §c§l5 min Countdown")){
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "5 min")));
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2 min")));
                    }
                }, 3600L);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1 min")));
                    }
                }, 4800);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "30s")));
                    }
                }, 5400);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "10s")));
                    }
                }, 5800);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "3s")));
                    }
                }, 5940);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2s")));
                    }
                }, 5960);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1s")));
                    }
                }, 5980);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.startnow")));
                        plugin.c().invEVENT(p);
                    }
                }, 6000);
            }
            // For ten minutes: 6000 ticks (5 min) leaves 5 min, 9600 (8 min) leaves 2 min, 10800
            // leaves 1 min, 11400 leaves 30s, 11800 leaves 10s, 11940 to 11980 cover the last
            // three seconds, and 12000 ticks (600 s) starts the event.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §c§l10 min Countdown")){
                p.playSound(p.getLocation(), Sound.LAVA_POP, 1, 1);
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "10 min")));
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "5 min")));
                    }
                }, 6000);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2 min")));
                    }
                }, 9600);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1 min")));
                    }
                }, 10800);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "30s")));
                    }
                }, 11400);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "10s")));
                    }
                }, 11800);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "3s")));
                    }
                }, 11940);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "2s")));
                    }
                }, 11960);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.countdown").replace("%TIME%", "1s")));
                    }
                }, 11980);
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin.getPlugin(Main.class), new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.c().returnSTRING("") + EVENTSfile.getString("event.message.startnow")));
                        plugin.c().invEVENT(p);
                    }
                }, 12000);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §e§lCoin Event")){
                // The candidates are all online players without skypvp.event.ignore, which can
                // include the player who clicked.
                List<Player> list = new ArrayList<Player>();
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if (!all.hasPermission("skypvp.event.ignore")) {
                        list.add(all);
                    }
                }
                // With no candidate the handler returns before drawing, because Random.nextInt
                // needs a positive bound.
                if (list.isEmpty()) {
                    p.sendMessage(plugin.c().returnSTRING("Momentan ist kein Spieler online, der die Coins gewinnen könnte."));
                    return;
                }
                // One candidate is drawn uniformly at random.
                Player winner = list.get(new Random().nextInt(list.size()));

                List<Integer> amounts = new ArrayList<Integer>();
                // The list holds 1 to 5, so the draw below gives a factor in that range with equal
                // chance.
                for (int i = 1; i < 6; i++) {
                    amounts.add(i);
                }
                int amount = amounts.get(new Random().nextInt(amounts.size()));

                // The prize is the drawn factor times event.win.coinsmultiplier. With a multiplier
                // of 100 and a draw of 3 the winner gets 300 coins, and %WIN% shows the same 300.
                int winCoins = 0;
                if (winner != null) {
                    plugin.c().addint(winner.getName(), amount * EVENTSfile.getInt("event.win.coinsmultiplier"), "skypvpTable", "coins");
                    // The winner's scoreboard is refreshed, not the clicker's, since only the
                    // winner's balance changed.
                    plugin.c().updateScoreboard(winner);
                    winCoins = amount * EVENTSfile.getInt("event.win.coinsmultiplier");
                    winner.playSound(winner.getLocation(), Sound.NOTE_PLING, 1, 1);
                } else {
                    p.sendMessage(plugin.getConfig().getString("messages.pnotfound"));
                }
                // Each configured win line is broadcast after %EVENTTYPE%, %WIN% and %PLAYER% are
                // filled in and every '&' is turned into '§'.
                for (String string : EVENTSfile.getStringList("event.message.win")) {
                    Bukkit.broadcastMessage(string.replace("%EVENTTYPE%", "Coins Event")
                            .replace("%WIN%", "Coins - §e" + winCoins)
                            .replaceAll("%PLAYER%", winner.getName())
                            .replaceAll("&", "§"));
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §7§lItem Event")){
                // The prize is whatever the clicking player holds. Holding nothing (AIR) only
                // sends a hint.
                if (p.getItemInHand().getType() != Material.AIR) {
                    // The lines under event.win.items are broadcast as the announcement, with
                    // %EVENTTYPE% filled in.
                    for (String string : EVENTSfile.getStringList("event.win.items")) {
                        Bukkit.broadcastMessage(string.replace("%EVENTTYPE%", "Item Event")
                                .replaceAll("&", "§"));
                    }
                    // Every online player without skypvp.event.ignore receives the held stack
                    // through addItem; that includes the clicker if they lack the permission.
                    // Nothing here removes the item from the clicker's hand.
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        if (!all.hasPermission("skypvp.event.ignore")) {
                            all.getInventory().addItem(p.getItemInHand());
                            all.playSound(all.getLocation(), Sound.NOTE_PLING, 1, 1);
                        }
                    }
                } else {
                    p.sendMessage(plugin.c().returnSTRING("Du musst ein Item in der Hand halten!"));
                }
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§8» §a§lRank Event")){
                // A rank name is drawn from event.win.permissionsEXranks before the winner is
                // chosen. Random.nextInt on the list size needs at least one configured rank.
                List<String> ranks = EVENTSfile.getStringList("event.win.permissionsEXranks");
                String rankName = ranks.get(new Random().nextInt(ranks.size()));

                // The candidates and the empty case work as in the coin event. The winner receives
                // the book that createrankbook builds for the drawn name.
                List<Player> list = new ArrayList<Player>();
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if (!all.hasPermission("skypvp.event.ignore")) {
                        list.add(all);
                    }
                }
                if (list.isEmpty()) {
                    p.sendMessage(plugin.c().returnSTRING("Momentan ist kein Spieler online, der den Rang gewinnen könnte."));
                    return;
                }
                Player winner = list.get(new Random().nextInt(list.size()));
                if (winner != null) {
                    winner.getInventory().addItem(plugin.c().createrankbook(rankName));
                    winner.playSound(winner.getLocation(), Sound.NOTE_PLING, 1, 1);
                } else {
                    p.sendMessage(plugin.getConfig().getString("messages.pnotfound"));
                }
                for (String string : EVENTSfile.getStringList("event.message.win")) {
                    // %WIN% shows the drawn rank name in place of the coin amount.
                    Bukkit.broadcastMessage(string.replace("%EVENTTYPE%", "Rank Event")
                            .replace("%WIN%", "Rang - §a" + rankName)
                            .replaceAll("%PLAYER%", winner.getName())
                            .replaceAll("&", "§"));
                }
            }
        }

        // The title prefix is the configured name with %RANK% removed and every '&' turned into
        // '§'. It is computed on every click that gets this far. The startsWith test only works
        // when %RANK% ends the configured name: '&8Rank %RANK%' gives the prefix '§8Rank ', and
        // the title '§8Rank VIP' starts with it.
        String s = RANKINGfile.getString("inv.settings.name").replace("%RANK%","").replaceAll("&", "§");
        if(e.getInventory().getName().startsWith(s)){
            e.setCancelled(true);
            if (!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // Accepting first uses up one item from the player's hand: the amount drops by one, or
            // the stack is removed when only one is left. It then runs rankingEXECUTE for the rank
            // part of the title.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(RANKINGfile.getString("inv.items.accept.name").replaceAll("&", "§"))){
                if(p.getItemInHand().getAmount() > 1){
                    p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
                } else {
                    p.getInventory().removeItem(p.getItemInHand());
                }
                // The rank is the clicked inventory's name with the prefix removed, so '§8Rank
                // VIP' gives 'VIP'. For a click inside the menu, this is the same inventory whose
                // title was tested above.
                plugin.c().rankingEXECUTE(p,e.getClickedInventory().getName().replace(s,""));
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
            }
            // Denying closes the menu without using up anything.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(RANKINGfile.getString("inv.items.deny.name").replaceAll("&", "§"))){
                p.closeInventory();
                p.playSound(p.getLocation(), Sound.BAT_TAKEOFF, 1, 1);
            }
        }

        // The stats menu is display only. Its title is prepared by turning every '&' into '§',
        // unlike translateAlternateColorCodes, which only converts an '&' that is followed by a
        // valid colour or format code.
        if (e.getInventory().getName().equals(stats.getString("stats.settings.name").replaceAll("&", "§"))) {
            e.setCancelled(true);
        }

	}

}
