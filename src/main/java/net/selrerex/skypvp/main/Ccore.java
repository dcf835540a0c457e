/*
 * Keeps per-player records in four MySQL tables (skypvpTable, casesTable, cosmeticsTable,
 * rewardsTable), builds the plugin's chest menus from YAML files under plugins/SkyPvP, and runs
 * timed tasks on the Bukkit scheduler. Every stat read goes through get, which matches rows by
 * player name and creates missing rows for online players first, while set, addint and removeint
 * write back through the same name key. Menu builders load their YAML on each call, paint a glass
 * frame with invsetglas, place items from the createItem helpers and then open the inventory.
 * Static lists and maps are shared by every instance and hold per-player UI state, such as the
 * selected prefix and particle that mark the active menu entry. Opening a case is a scheduled
 * sequence: executeCASES animates a strip of random rewards, then grants the entry left in the
 * centre slot and opens a result menu.
 */
package net.selrerex.skypvp.main;

import com.mysql.jdbc.Connection;
import com.mysql.jdbc.PreparedStatement;
import com.mysql.jdbc.Statement;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.selrerex.skypvp.MySQL.MySQL;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Instances keep only the plugin reference for config and database access; all player state sits
 * in static fields shared between instances.
 */
public class Ccore {

	private Main plugin;

	public Ccore(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * The configured messages.prefix is joined to s before colour translation, so & codes in both
	 * become section-sign codes; a missing prefix key makes the text start with the word null,
	 * because string concatenation turns a null into "null".
	 */
	public String returnSTRING(String s) {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.prefix") + s);
	}

	/**
	 * DATAfile is parsed once when the class initialises, so it holds the file contents as they
	 * were at that moment.
	 */
	public static File DATA = new File("plugins/SkyPvP/", "DATA.yml");
	public static FileConfiguration DATAfile = YamlConfiguration.loadConfiguration(DATA);

	/**
	 * These static lists and maps store Player objects and are shared by every Ccore instance; an
	 * entry stays until something removes it.
	 */
	public static ArrayList<Player> edit = new ArrayList<Player>();

	public static ArrayList<Player> kits = new ArrayList<Player>();
	public static ArrayList<Player> pkit = new ArrayList<Player>();

	/**
	 * executeCASES removes the player from this list in its final task, when the result menu
	 * opens.
	 */
	public static ArrayList<Player> lootbox = new ArrayList<Player>();

	public static ArrayList<Player> notify = new ArrayList<Player>();

	public static ArrayList<Player> vanish = new ArrayList<Player>();

	public static HashMap<Player, Player> report = new HashMap<Player, Player>();
	public static HashMap<Player, Player> reportmode = new HashMap<Player, Player>();
	public static HashMap<Player, Location> reportloc = new HashMap<Player, Location>();

	/**
	 * Gives the kit stored in Kits/<kind>.yml without clearing the player: kit.inv.0 to kit.inv.8
	 * go in through addItem, which stacks into free space, and each armor piece is worn only if
	 * that armor slot is empty. A missing file prints an error to the console and the player
	 * receives nothing.
	 */
	public void setkit(Player p, String kind) {
		File FILE = new File("plugins/SkyPvP/Kits/", kind + ".yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		if (FILE.exists()) {
			// Only keys 0 to 8 are read, so a kit entry kit.inv.9 or higher is ignored here and
			// also by invPREVIEW.
			for (int i = 0; i < 9; i++) {
				if (file.contains("kit.inv." + i)) {
					p.getInventory().addItem(file.getItemStack("kit.inv." + i));
				}
			}
			// Worn armor is never replaced; when the slot is taken, the kit piece is added to the
			// inventory as an ordinary item.
			if (p.getInventory().getHelmet() == null) {
				if (file.contains("kit.armor.helmet")) {
					p.getInventory().setHelmet(file.getItemStack("kit.armor.helmet"));
				}
			} else {
				if (file.contains("kit.armor.helmet")) {
					p.getInventory().addItem(file.getItemStack("kit.armor.helmet"));
				}
			}
			if (p.getInventory().getChestplate() == null) {
				if (file.contains("kit.armor.chestplate")) {
					p.getInventory().setChestplate(file.getItemStack("kit.armor.chestplate"));
				}
			} else {
				if (file.contains("kit.armor.chestplate")) {
					p.getInventory().addItem(file.getItemStack("kit.armor.chestplate"));
				}
			}
			if (p.getInventory().getLeggings() == null) {
				if (file.contains("kit.armor.leggings")) {
					p.getInventory().setLeggings(file.getItemStack("kit.armor.leggings"));
				}
			} else {
				if (file.contains("kit.armor.leggings")) {
					p.getInventory().addItem(file.getItemStack("kit.armor.leggings"));
				}
			}
			if (p.getInventory().getBoots() == null) {
				if (file.contains("kit.armor.boots")) {
					p.getInventory().setBoots(file.getItemStack("kit.armor.boots"));
				}
			} else {
				if (file.contains("kit.armor.boots")) {
					p.getInventory().addItem(file.getItemStack("kit.armor.boots"));
				}
			}
		} else {
			System.out.println("ERROR: at (/plugins/SkyPvP/Kits/" + kind + ".yml) does not exist!");
		}
	}

	/**
	 * Returns the UUID column for a known name and the marker "n" when playerExists finds no row,
	 * so callers compare against "n" and not null.
	 */
	public String getUUID(String name) {
		String s = "";
		if (playerExists(name)) {
			s = (String) get(name, "skypvpTable", "UUID");
		} else {
			s = "n";
		}
		return s;
	}

	/**
	 * Formats the current local time on a 24-hour clock as hours, minutes and seconds, for example
	 * 14:05:09.
	 */
	public String getTime() {
		Date today = Calendar.getInstance().getTime();
		DateFormat tm = new SimpleDateFormat("HH:mm:ss");
		return tm.format(today);
	}

	/**
	 * Formats today as two-digit day, month and year separated by dots, using the system default
	 * time zone.
	 */
	public String getDate() {
		Date datetoday = new Date();
		return new SimpleDateFormat("dd.MM.yy").format(datetoday);
	}

	/**
	 * Sends the title and then the subtitle as raw title packets; each text is placed as is inside
	 * a minimal JSON text component, so colour codes must already be section signs.
	 */
	public static void sendTitle(Player p, String title, String subtitle) {
		IChatBaseComponent text = net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\"}");
		PacketPlayOutTitle packet1 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, text);
		IChatBaseComponent subtext = net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
		PacketPlayOutTitle packet2 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtext);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet1);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet2);
	}

	/**
	 * Maps the stored kitlvl to a kit file: 0 gives default, 1 to 5 give normal1 to normal5, and
	 * any other value falls back to default. Each comparison calls get again, so reaching level 5
	 * costs six database reads.
	 */
	public void setikit(Player p) {
		String s = null;
		if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 0) {
			s = "default";
		} else if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 1) {
			s = "normal1";
		} else if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 2) {
			s = "normal2";
		} else if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 3) {
			s = "normal3";
		} else if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 4) {
			s = "normal4";
		} else if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 5) {
			s = "normal5";
		} else {
			s = "default";
		}
		// Checking here means setkit reports an error only when default.yml itself is missing; a
		// level-3 player without normal3.yml silently gets the default kit.
		File FILE = new File("plugins/SkyPvP/Kits/", s + ".yml");
		if (FILE.exists()) {
			setkit(p, s);
		} else {
			setkit(p, "default");
		}
	}

	/**
	 * Computes a rank where the highest elo is 1: rows come back in ascending elo while the
	 * counter starts at the row count and counts down. With three players at 800, 1000 and 1200
	 * elo, they get 3, 2 and 1. A name that is not in skypvpTable keeps the seeded value 99999,
	 * and players with equal elo get distinct ranks in whatever order the database returns them.
	 */
	public Integer getRanking(String name) {
		HashMap<String, Integer> rang = new HashMap<String, Integer>();
		rang.put(name, 99999);
		new MySQL(plugin);
		Connection conn = (Connection) MySQL.getConnection();
		PreparedStatement ct = null;
		ResultSet cs = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			ct = (PreparedStatement) conn.prepareStatement("SELECT COUNT(*) FROM skypvpTable");
			cs = ct.executeQuery();
			int e = 0;
			// COUNT(*) yields one row, so the loop leaves e at the total row count, or at 0 if no
			// row came back.
			while (cs.next()) {
				e = cs.getInt(1);
			}
			st = (PreparedStatement) conn.prepareStatement("SELECT name FROM skypvpTable ORDER BY elo");
			rs = st.executeQuery();
			while (rs.next()) {
				// put overwrites the 99999 seed once the requested name comes up in the sorted
				// rows.
				rang.put(rs.getString("name"), e);
				e--;
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (ct != null) ct.close();
				if (st != null) st.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return rang.get(name);
	}

	/**
	 * Returns up to ten names ordered from the highest elo down; the list is empty when the table
	 * is empty or when the query fails, because the error is only printed.
	 */
	public static List<String> Top10() {
		List<String> liste = new ArrayList<String>();
		try {
			Statement st = (Statement) MySQL.getConnection().createStatement();
			ResultSet rs = st.executeQuery("SELECT name FROM skypvpTable ORDER BY elo DESC LIMIT 10");
			while (rs.next()) {
				liste.add(rs.getString("name"));
			}
			st.close();
			return liste;
		} catch (SQLException e) {
			System.out.println("ERROR: while get top ten players. ErrorCode: " + e.getMessage());
		}
		return liste;
	}

	/**
	 * All other lookups here match rows by the name column, so after a player renames, this
	 * rewrites name in all four tables, matching on the UUID, which stays the same. Without it,
	 * get would not find the old row under the new name and would try to create fresh rows.
	 */
	public void newNAME(Player p) {
		new MySQL(plugin).update("UPDATE skypvpTable SET name='" + escape(p.getName()) + "' WHERE UUID='" + escape(p.getUniqueId().toString()) + "'");
		new MySQL(plugin).update("UPDATE casesTable SET name='" + escape(p.getName()) + "' WHERE UUID='" + escape(p.getUniqueId().toString()) + "'");
		new MySQL(plugin).update("UPDATE cosmeticsTable SET name='" + escape(p.getName()) + "' WHERE UUID='" + escape(p.getUniqueId().toString()) + "'");
		new MySQL(plugin).update("UPDATE rewardsTable SET name='" + escape(p.getName()) + "' WHERE UUID='" + escape(p.getUniqueId().toString()) + "'");
	}

	/**
	 * Divides kills by deaths, returning 0 whenever kills are 0 and treating zero deaths as one,
	 * then rounds to two decimals. For 7 kills and 3 deaths: 7 / 3 = 2.333, Math.round(233.33) =
	 * 233, result 2.33. The double is turned into text with Java's default formatting, so 5 kills
	 * and 0 deaths give "5.0", not "5.00".
	 */
	public String getKD(String name) {
		double ratio = 0.0;
		Integer kills = (Integer) plugin.c().get(name, "skypvpTable", "kills");
		Integer death = (Integer) plugin.c().get(name, "skypvpTable", "death");
		if (kills == 0 && death == 0) {
			ratio = 0.00;
		} else {
			if (kills == 0) {
				ratio = 0.00;
			} else {
				if (death == 0) {
					ratio = (double) kills / 1;
				} else {
					ratio = (double) kills / death;
				}
			}
		}
		double round = 0.00;
		// Scaling by 100 before Math.round and dividing back afterwards keeps exactly two decimal
		// places.
		round = (double) Math.round(ratio * 100) / 100;
		return round + "";
	}

	/**
	 * Chat packet position 2 shows the text above the hotbar and not in the chat log; the message
	 * goes into a minimal JSON text component, so & codes have to be translated before the call,
	 * as the broadcaster does.
	 */
	public void sendActionBar(Player p, String msg) {
		CraftPlayer player = (CraftPlayer) p;
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + msg + "\"}");
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
		player.getHandle().playerConnection.sendPacket(ppoc);
	}

	/**
	 * Starts three repeating tasks with one shared 420-tick period (7 × 60) and start delays of 0,
	 * 140 and 280 ticks, so at 20 ticks per second the messages braodcaster.1, .2 and .3 take
	 * turns every 7 seconds and the cycle repeats every 21 seconds. Each call adds three more
	 * tasks, so calling it twice shows every message twice.
	 */
	public void executebroadCASTER() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					// The config string is read again on every run, so a changed value in the
					// loaded config appears on the next cycle without restarting the task.
					sendActionBar(all, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("braodcaster.1")));
				}
			}
		}, 0, 7 * 60);

		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					sendActionBar(all, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("braodcaster.2")));
				}
			}
		}, 20L * 7, 7 * 60);

		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					sendActionBar(all, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("braodcaster.3")));
				}
			}
		}, 20L * 14, 7 * 60);
	}

	/**
	 * Every 12000 ticks (20 × 60 × 10, ten minutes at 20 ticks per second) it schedules a
	 * one-minute countdown. Warnings at delays 0, 600, 1000, 1140, 1160 and 1180 ticks announce 1
	 * min, 30s, 10s, 3s, 2s and 1s through clearlag.time with %TIME% replaced; at 1200 ticks,
	 * exactly one minute later, clearlag.fin is sent and the items are removed.
	 */
	public void executeClearLagg() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.time").replace("%TIME%", "1 min")));
					}
				}, 0);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.time").replace("%TIME%", "30s")));
					}
				}, 600);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.time").replace("%TIME%", "10s")));
					}
				}, 1000);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.time").replace("%TIME%", "3s")));
					}
				}, 1140);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.time").replace("%TIME%", "2s")));
					}
				}, 1160);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.time").replace("%TIME%", "1s")));
					}
				}, 1180);
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

					@Override
					public void run() {
						Bukkit.broadcastMessage(returnSTRING(plugin.getConfig().getString("clearlag.fin")));
						// Only entities of type DROPPED_ITEM are removed, in every loaded world;
						// mobs, arrows and experience orbs stay.
						for (World w : Bukkit.getWorlds()) {
							for (Entity e : w.getEntities()) {
								if (e.getType() == EntityType.DROPPED_ITEM) {
									e.remove();
								}
							}
						}
					}
				}, 1200);
			}
		}, 0, 20 * 60 * 10);

	}

	/**
	 * Builds a display item whose sub-id becomes the damage value, which for stained glass selects
	 * the colour, and hides the attribute, enchantment, unbreakable and placed-on lines so the
	 * tooltip shows only the name.
	 */
	public ItemStack createItem(Material material, int anzahl, int subid, String displayname) {
		ItemStack item = new ItemStack(material, anzahl, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Damage value 3 selects the player-head variant of SKULL_ITEM, and setOwner makes the client
	 * draw the skin of the player with that name.
	 */
	public ItemStack createskullItem(String displayname, List<String> lore, String owner) {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta sm = (SkullMeta) item.getItemMeta();
		sm.setOwner(owner);
		sm.setDisplayName(displayname);
		sm.setLore(lore);
		item.setItemMeta(sm);
		return item;
	}

	/**
	 * Reads a menu item from <path>.id as a numeric type, <path>.subid, <path>.name and
	 * <path>.lore, translating & codes in the name and in every lore line. Callers pass the
	 * section of one item, such as main.items.header, and read its slot separately from
	 * <path>.pos.
	 */
	public ItemStack createItemlore(FileConfiguration file, File FILE, String path, int amount) {
		ItemStack item = new ItemStack(file.getInt(path + ".id"), amount, (short) file.getInt(path + ".subid"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString(path + ".name")));
		List<String> lore = file.getStringList(path + ".lore");
		List<String> list = new ArrayList<String>();
		for (String line : lore) {
			list.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
		meta.setLore(list);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The particle key is the last part of path, so particle.content.Heart gives Heart, the same
	 * form containsCOSMETIC and the particle map use. Owned particles use the entry's own id and
	 * subid with the layout.have lore; unowned ones use the shared layout.nothave item with
	 * %PRICE% filled from <path>.price. Both take their name from layout.name with %PARTICLE%
	 * replaced.
	 */
	public ItemStack createItemparticle(FileConfiguration file, File FILE, String path, Player p) {
		String s = path.replace("particle.content.", "");
		ItemStack result = null;
		if (containsCOSMETIC(p.getName(), "particle", s)) {
			ItemStack item = new ItemStack(file.getInt(path + ".id"), 1, (short) file.getInt(path + ".subid"));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("particle.items.layout.name").replaceAll("%PARTICLE%", file.getString(path + ".name"))));
			List<String> lore = file.getStringList("particle.items.layout.have.lore");
			List<String> list = new ArrayList<String>();
			for (String line : lore) {
				list.add(ChatColor.translateAlternateColorCodes('&', line));
			}
			// A hidden Unbreaking enchantment gives the selected particle the enchant glint, while
			// HIDE_ENCHANTS, set just below, keeps the enchantment line out of the tooltip.
			if (particle.containsKey(p)) {
				if (particle.get(p).equals(s)) {
					meta.addEnchant(Enchantment.DURABILITY, 1, true);
				}
			}
			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
			meta.setLore(list);
			item.setItemMeta(meta);
			result = new ItemStack(item);
		} else {
			ItemStack item = new ItemStack(file.getInt("particle.items.layout.nothave.id"), 1, (short) file.getInt("particle.items.layout.nothave.subid"));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("particle.items.layout.name").replaceAll("%PARTICLE%", file.getString(path + ".name"))));
			List<String> lore = file.getStringList("particle.items.layout.nothave.lore");
			List<String> list = new ArrayList<String>();
			for (String line : lore) {
				list.add(ChatColor.translateAlternateColorCodes('&', line).replace("%PRICE%", file.getInt(path + ".price") + ""));
			}
			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
			meta.setLore(list);
			item.setItemMeta(meta);
			result = new ItemStack(item);
		}
		return result;
	}

	/**
	 * Follows the same flow as createItemparticle, except that owned prefixes also use the shared
	 * layout.have id and subid, so every owned prefix shows the same icon and only the name
	 * differs. The key is the number at the end of prefix.content.N, as built by invPREFIXINV.
	 */
	public ItemStack createItemprefix(FileConfiguration file, File FILE, String path, Player p) {
		String s = path.replace("prefix.content.", "");
		ItemStack result = null;
		if (containsCOSMETIC(p.getName(), "prefix", s)) {
			ItemStack item = new ItemStack(file.getInt("prefix.items.layout.have.id"), 1, (short) file.getInt("prefix.items.layout.have.subid"));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("prefix.items.layout.name").replaceAll("%PREFIX%", file.getString(path + ".name"))));
			List<String> lore = file.getStringList("prefix.items.layout.have.lore");
			List<String> list = new ArrayList<String>();
			for (String line : lore) {
				list.add(ChatColor.translateAlternateColorCodes('&', line));
			}
			// Comparing with the static prefix map marks the currently chosen prefix with the same
			// hidden-enchantment glint.
			if (prefix.containsKey(p)) {
				if (prefix.get(p).equals(s)) {
					meta.addEnchant(Enchantment.DURABILITY, 1, true);
				}
			}
			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
			meta.setLore(list);
			item.setItemMeta(meta);
			result = new ItemStack(item);
		} else {
			ItemStack item = new ItemStack(file.getInt("prefix.items.layout.nothave.id"), 1, (short) file.getInt("prefix.items.layout.nothave.subid"));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString("prefix.items.layout.name").replaceAll("%PREFIX%", file.getString(path + ".name"))));
			List<String> lore = file.getStringList("prefix.items.layout.nothave.lore");
			List<String> list = new ArrayList<String>();
			for (String line : lore) {
				list.add(ChatColor.translateAlternateColorCodes('&', line).replace("%PRICE%", file.getInt(path + ".price") + ""));
			}
			meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
			meta.setLore(list);
			item.setItemMeta(meta);
			result = new ItemStack(item);
		}
		return result;
	}

	/**
	 * sell.N.id has to be written as "type:data"; "12:3" gives numeric type 12 and damage 3, and
	 * an id without a colon has no array[1], which throws ArrayIndexOutOfBoundsException. The lore
	 * shows the id, the price from sell.N.price and, when present, sell.N.name, under a
	 * struck-through separator used as the display name.
	 */
	public ItemStack createAdminshopITEMS(FileConfiguration file, File FILE, int n) {
		String s = file.getString("sell." + n + ".id");
		String[] array = s.split(":");
		ItemStack item = new ItemStack(Integer.parseInt(array[0]), file.getInt("sell." + n + ".amount"), (short) Integer.parseInt(array[1]));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§8§m--------------------");
		List<String> list = new ArrayList<String>();
		list.add("§8» §7Id§8: §f" + array[0] + ":" + array[1]);
		list.add("§8» §7Preis§8: §f" + file.getInt("sell." + n + ".price"));
		if (file.contains("sell." + n + ".name")) {
			list.add("§8» §f" + file.getString("sell." + n + ".name"));
		}
		meta.setLore(list);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Works like createItemlore but replaces every literal oldchar with newchar in the name and in
	 * each lore line before colour translation, so & codes inside the inserted value are coloured
	 * too. Callers use it to fill %VALUE%, %PRICE% or %INTEGER%.
	 */
	public ItemStack createItemloreREPLAClore(FileConfiguration file, File FILE, String path, int amount, String oldchar, String newchar) {
		ItemStack item = new ItemStack(file.getInt(path + ".id"), amount, (short) file.getInt(path + ".subid"));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', file.getString(path + ".name").replace(oldchar, newchar)));
		List<String> lore = file.getStringList(path + ".lore");
		List<String> list = new ArrayList<String>();
		for (String line : lore) {
			list.add(ChatColor.translateAlternateColorCodes('&', line.replace(oldchar, newchar)));
		}
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		meta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
		meta.setLore(list);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Paints every slot with colour prim, then overwrites the first and the last row with sec; for
	 * 45 slots that is 0–8 and 36–44. Callers place their items afterwards, because this
	 * overwrites every slot, and the inventory needs at least nine slots, since the last-row loop
	 * starts at size minus nine.
	 */
	public void invsetglas(Inventory inv, int prim, int sec) {
		for (int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, prim, "§r"));
		}
		for (int i = 0; i < 9; i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, sec, "§r"));
		}
		for (int i = inv.getSize() - 9; i < inv.getSize(); i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, sec, "§r"));
		}
	}

	/**
	 * Builds a new scoreboard on each call with a sidebar whose title and lines come from
	 * Scoreboard.name and Scoreboard.list, replacing %COINS%, %DEATH%, %KILLS%, %ELO%, %RANKING%
	 * and %KD% with database values. Each placeholder costs its own query, and getRanking reads
	 * the whole table, once for the title and again for every line.
	 */
	public void updateScoreboard(Player p) {
		List<String> lines = plugin.getConfig().getStringList("Scoreboard.list");
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");
		String s0 = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Scoreboard.name"));
		obj.setDisplayName(s0.replace("%COINS%", String.valueOf(get(p.getName(), "skypvpTable", "coins"))).replace("%DEATH%", String.valueOf(get(p.getName(), "skypvpTable", "death"))).replace("%KILLS%", String.valueOf(get(p.getName(), "skypvpTable", "kills"))).replace("%ELO%", String.valueOf(get(p.getName(), "skypvpTable", "elo"))).replace("%RANKING%", getRanking(p.getName()) + "").replace("%KD%", plugin.c().getKD(p.getName())));
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		for (int i = 0; i < lines.size(); i++) {
			String s = ChatColor.translateAlternateColorCodes('&', lines.get(i));
			Score score = obj.getScore(s.replace("%COINS%", String.valueOf(get(p.getName(), "skypvpTable", "coins"))).replace("%DEATH%", String.valueOf(get(p.getName(), "skypvpTable", "death"))).replace("%KILLS%", String.valueOf(get(p.getName(), "skypvpTable", "kills"))).replace("%ELO%", String.valueOf(get(p.getName(), "skypvpTable", "elo"))).replace("%RANKING%", getRanking(p.getName()) + "").replace("%KD%", plugin.c().getKD(p.getName())));
			// Lines get scores from the list size down to 1, so the first configured line has the
			// highest score and appears at the top of the sidebar; two lines that are identical
			// after replacement share one score entry and appear only once.
			score.setScore(lines.size() - i);
		}
		// registerTeams has to run before registerPlayer, which looks the teams up by name on this
		// same board; both are needed because p.setScoreboard replaces the board that held the
		// player's previous teams.
		registerTeams(board);
		registerPlayer(board);
		p.setScoreboard(board);
	}

	/**
	 * Kicks the player with settings.kickmessage (%RANK% replaced by s), then runs
	 * settings.command from the console with %PLAYER% and %GROUP% filled in; the Player object
	 * still returns its name after the kick.
	 */
	public void rankingEXECUTE(Player p, String s) {
		File FILE = new File("plugins/SkyPvP/Utils", "ranking.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		p.kickPlayer(ChatColor.translateAlternateColorCodes('&', file.getString("settings.kickmessage")).replaceAll("%RANK%", s));
		String command = file.getString("settings.command").replaceAll("%PLAYER%", p.getName()).replaceAll("%GROUP%", s);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}

	/**
	 * The display name turns every & into § with a plain replaceAll after %RANK% is inserted, so &
	 * codes inside the rank name are coloured too; the lore lines go through
	 * translateAlternateColorCodes.
	 */
	public ItemStack createrankbook(String s) {
		ItemStack item = new ItemStack(Material.BOOK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(plugin.getConfig().getString("Rankbooks.name").replace("%RANK%", s).replaceAll("&", "§"));
		List<String> list = plugin.getConfig().getStringList("Rankbooks.lore");
		List<String> lore = new ArrayList<String>();
		for (String line : list) {
			lore.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Picks the icon for a reward entry by its leading text: coins, normal case, legendary case,
	 * elo, raw item id, rank, particle, prefix and nothing each get a fixed material, and any
	 * other entry falls back to a gold nugget. Entries are ";"-separated, as in "case;normal;3",
	 * whose third field sets the stack size to 3.
	 */
	private ItemStack casesitemstack(String s, String name) {
		String[] array = s.split(";");
		ItemStack item = new ItemStack(Material.AIR);
		if (s.startsWith("coins")) {
			item.setType(Material.GOLD_NUGGET);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("case;normal")) {
			item.setType(Material.CHEST);
			item.setAmount(Integer.parseInt(array[2]));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("case;legendary")) {
			item.setType(Material.ENDER_CHEST);
			item.setAmount(Integer.parseInt(array[2]));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("elo")) {
			item.setType(Material.EMERALD);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("id")) {
			item.setTypeId(Integer.parseInt(array[1]));
			item.setData(new MaterialData(Integer.parseInt(array[2])));
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("rank")) {
			item.setType(Material.BOOK);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("particle")) {
			item.setType(Material.FIREWORK);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("prefix")) {
			item.setType(Material.NAME_TAG);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else if (s.startsWith("nothing")) {
			item.setType(Material.PAPER);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		} else {
			item.setType(Material.GOLD_NUGGET);
			item.setAmount(1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		}
		return item;
	}

	/**
	 * Draws 60 random entries from List.list in Utils/<kind>.yml (repeats allowed) and animates
	 * them across slots 28–34: task k runs after 2k ticks, puts entry k into slot 28 and moves the
	 * six before it one slot to the right. After the last step at tick 118, slot 31 shows entry
	 * 56, and the win task at tick 122 grants that same entry. An empty list makes nextInt(0)
	 * throw before any task is scheduled.
	 */
	public void executeCASES(Player p, Inventory inv, String kind) {
		File FILE = new File("plugins/SkyPvP/Utils", kind + ".yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		List<String> list = file.getStringList("List.list");
		List<String> wins = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			Random r = new Random();
			int random = r.nextInt(list.size());
			String s = list.get(random);
			wins.add(s);
		}
		for (int k = 0; k < 60; k++) {

			// Copied into a local that is never reassigned so each anonymous task keeps its own
			// index; k itself changes every iteration and cannot be captured.
			int pos = k;

			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

				@Override
				public void run() {
					inv.setItem(28, casesitemstack(wins.get(pos), "§7§l..."));
					// These bounds checks keep the background panes in place during the first six
					// steps, while fewer than seven entries have been drawn.
					if (pos - 1 >= 0) {
						inv.setItem(29, casesitemstack(wins.get(pos - 1), "§7§l..."));
					}
					if (pos - 2 >= 0) {
						inv.setItem(30, casesitemstack(wins.get(pos - 2), "§7§l..."));
					}
					if (pos - 3 >= 0) {
						inv.setItem(31, casesitemstack(wins.get(pos - 3), "§7§l..."));
					}
					if (pos - 4 >= 0) {
						inv.setItem(32, casesitemstack(wins.get(pos - 4), "§7§l..."));
					}
					if (pos - 5 >= 0) {
						inv.setItem(33, casesitemstack(wins.get(pos - 5), "§7§l..."));
					}
					if (pos - 6 >= 0) {
						inv.setItem(34, casesitemstack(wins.get(pos - 6), "§7§l..."));
					}
					p.playSound(p.getLocation(), Sound.NOTE_PLING, 1F, 1F);
				}
			}, k * 2);
		}
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable() {

			@Override
			public void run() {
				// Index 56 is the entry in slot 31, the middle of the seven-slot strip, after the
				// final step at pos 59 (slot 28 holds 59, slot 29 holds 58, slot 30 holds 57).
				String s = wins.get(56);
				String RARITY = null;
				// The rarity tag may appear anywhere in the entry; an entry with no tag counts as
				// common ("0"), which also selects Cases.rarity.0 for the result menu title.
				if (s.contains("RARITY.common")) {
					RARITY = "0";
				} else if (s.contains("RARITY.uncommon")) {
					RARITY = "1";
				} else if (s.contains("RARITY.rare")) {
					RARITY = "2";
				} else if (s.contains("RARITY.epic")) {
					RARITY = "3";
				} else if (s.contains("RARITY.legendary")) {
					RARITY = "4";
				} else {
					RARITY = "0";
				}
				File FILE = new File("plugins/SkyPvP/Inventorys", "lootcase.yml");
				FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
				Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("wincase.settings.name").replace("%RARITY%", plugin.getConfig().getString("Cases.rarity." + RARITY))));
				p.playSound(p.getLocation(), Sound.ENDERDRAGON_GROWL, 1F, 1F);
				// Each of the 45 slots gets one of the rarity's two pane colours with even odds,
				// so the background is speckled differently every time.
				for (int i = 0; i < 9 * 5; i++) {
					Random r = new Random();
					int random = r.nextInt(2);
					if (RARITY.equals("0")) {
						if (random == 1) {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 5, "§a"));
						} else {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 13, "§2"));
						}
					} else if (RARITY.equals("1")) {
						if (random == 1) {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 4, "§a"));
						} else {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 1, "§2"));
						}
					} else if (RARITY.equals("2")) {
						if (random == 1) {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 2, "§a"));
						} else {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 10, "§2"));
						}
					} else if (RARITY.equals("3")) {
						if (random == 1) {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 6, "§a"));
						} else {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 14, "§2"));
						}
					} else if (RARITY.equals("4")) {
						if (random == 1) {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 9, "§a"));
						} else {
							inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 11, "§2"));
						}
					} else {
						if (RARITY.equals("nothing")) {
							if (random == 1) {
								inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 7, "§7"));
							} else {
								inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 8, "§8"));
							}
						} else {
							if (random == 1) {
								inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 5, "§a"));
							} else {
								inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, 13, "§2"));
							}
						}
					}
				}
				// The prize is stored before the menu opens; coin and elo prizes also refresh the
				// scoreboard, while won cases only change casesTable.
				if (s.startsWith("coins")) {
					String[] array = s.split(";");
					int amount = Integer.parseInt(array[1]);
					addint(p.getName(), amount, "skypvpTable", "coins");
					updateScoreboard(p);
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §6Coins§8: §f" + amount));
				} else if (s.startsWith("case;normal")) {
					String[] array = s.split(";");
					int amount = Integer.parseInt(array[2]);
					addint(p.getName(), amount, "casesTable", "ncase");
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §7Cases§8: §f" + amount));
				} else if (s.startsWith("case;legendary")) {
					String[] array = s.split(";");
					int amount = Integer.parseInt(array[2]);
					addint(p.getName(), amount, "casesTable", "lcase");
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §5Cases§8: §f" + amount));
				} else if (s.startsWith("elo")) {
					String[] array = s.split(";");
					int amount = Integer.parseInt(array[1]);
					addint(p.getName(), amount, "skypvpTable", "elo");
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §3Elo§8: §f" + amount));
					updateScoreboard(p);
				} else if (s.startsWith("id")) {
					String[] array = s.split(";");
					// Raw item prizes use field 1 as the numeric type and field 2 as the damage
					// value, with an amount of 1, and are given through addItem.
					ItemStack item = new ItemStack(Integer.parseInt(array[1]), 1, (short) Integer.parseInt(array[2]));
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §8Item"));
					p.getInventory().addItem(item);
				} else if (s.startsWith("rank")) {
					String[] array = s.split(";");
					p.getInventory().addItem(createrankbook(array[1]));
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §aRang-Buch§8: §f" + array[1]));
				} else if (s.startsWith("particle")) {
					String[] array = s.split(";");
					// A particle or prefix the player already owns becomes a flat 200 coins, so
					// the cosmetic list never gets the same entry from a case.
					if (!containsCOSMETIC(p.getName(), "particle", array[1])) {
						addCOSMETIC(p.getName(), "particle", array[1]);
						inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §dPartikel§8: §f" + ChatColor.translateAlternateColorCodes('&', array[2])));
					} else {
						addint(p.getName(), 200, "skypvpTable", "coins");
						updateScoreboard(p);
						inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §6Coins§8: §f200"));
					}
				} else if (s.startsWith("prefix")) {
					String[] array = s.split(";");
					if (!containsCOSMETIC(p.getName(), "prefix", array[1])) {
						addCOSMETIC(p.getName(), "prefix", array[1]);
						inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §5Prefix§8: §f" + ChatColor.translateAlternateColorCodes('&', array[2])));
					} else {
						addint(p.getName(), 200, "skypvpTable", "coins");
						updateScoreboard(p);
						inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §6Coins§8: §f200"));
					}
				} else if (s.startsWith("nothing")) {
					inv.setItem(file.getInt("wincase.settings.winpos"), casesitemstack(s, "§8» §cNiete"));
				}
				// The lootbox entry is cleared only here, 122 ticks after the call, right before
				// the result menu replaces the animation menu.
				lootbox.remove(p);
				p.openInventory(inv);
			}
		}, 20 * 6 + 2);
	}

	/**
	 * Fixed event menu: four clocks whose stack sizes 1, 2, 5 and 10 match the countdown minutes
	 * in their names, plus item, rank and coin event buttons with fixed German lore, all inside
	 * the 45-slot frame painted with colours 8 and 5.
	 */
	public void invEVENT(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9 * 5, "§8» §3Events");
		invsetglas(inv, 8, 5);
		inv.setItem(10, plugin.c().createItem(Material.WATCH, 1, 0, "§8» §c§l1 min Countdown"));
		inv.setItem(12, plugin.c().createItem(Material.WATCH, 2, 0, "§8» §c§l2 min Countdown"));
		inv.setItem(14, plugin.c().createItem(Material.WATCH, 5, 0, "§8» §c§l5 min Countdown"));
		inv.setItem(16, plugin.c().createItem(Material.WATCH, 10, 0, "§8» §c§l10 min Countdown"));
		ItemStack item = plugin.c().createItem(Material.IRON_PICKAXE, 1, 0, "§8» §7§lItem Event");
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String>();
		lore.add("§8§m--------------------");
		lore.add("§7Das Item, was momentan in der Hand gehalten wird,");
		lore.add("§7wird an jeden Spieler gegeben.");
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(28, item);
		ItemStack rankItem = plugin.c().createItem(Material.PAPER, 1, 0, "§8» §a§lRank Event");
		ItemMeta rankMeta = rankItem.getItemMeta();
		List<String> rankLore = new ArrayList<String>();
		rankLore.add("§8§m--------------------");
		rankLore.add("§7Ein Rang wird an einen zufälligen");
		rankLore.add("§7Spieler vergeben.");
		rankMeta.setLore(rankLore);
		rankItem.setItemMeta(rankMeta);
		inv.setItem(31, rankItem);
		ItemStack coinItem = plugin.c().createItem(Material.GOLD_NUGGET, 1, 0, "§8» §e§lCoin Event");
		ItemMeta coinMeta = coinItem.getItemMeta();
		List<String> coinLore = new ArrayList<String>();
		coinLore.add("§8§m--------------------");
		coinLore.add("§7Ein eine zufällige Anzahl von Coins wird");
		coinLore.add("§7an einen zufälligen Spieler vergeben.");
		coinMeta.setLore(coinLore);
		coinItem.setItemMeta(coinMeta);
		inv.setItem(34, coinItem);
		p.openInventory(inv);
	}

	/**
	 * With statsinv true the stats go to p as chat lines from messages.stats with placeholders
	 * filled; otherwise a menu from Inventorys/stats.yml shows death, kills, elo, K/D and ranking
	 * items with %VALUE% replaced. name may be any stored player, not only the viewer p.
	 */
	public void INVstats(Player p, String name) {
		if (plugin.getConfig().getBoolean("statsinv")) {
			List<String> list = Files.messages.getStringList("messages.stats");
			for (String s : list) {
				p.sendMessage(returnSTRING(s).replace("%PLAYER%", name).replace("%KILLS%", (Integer) get(name, "skypvpTable", "kills") + "").replace("%DEATH%", (Integer) get(name, "skypvpTable", "death") + "").replace("%COINS%", (Integer) get(name, "skypvpTable", "coins") + "").replace("%ELO%", (Integer) get(name, "skypvpTable", "elo") + "").replace("%KD%", getKD(name) + "").replace("%RANKING%", getRanking(name) + ""));
			}
		} else {
			File FILE = new File("plugins/SkyPvP/Inventorys", "stats.yml");
			FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
			Inventory inv = Bukkit.createInventory(null, file.getInt("stats.settings.size"), ChatColor.translateAlternateColorCodes('&', file.getString("stats.settings.name")));
			if (file.getBoolean("stats.settings.glas.enabled")) {
				invsetglas(inv, file.getInt("stats.settings.glas.color.primary"), file.getInt("stats.settings.glas.color.secondary"));
			}
			inv.setItem(file.getInt("stats.items.death.pos"), createItemloreREPLAClore(file, FILE, "stats.items.death", 1, "%VALUE%", String.valueOf(get(name, "skypvpTable", "death"))));
			inv.setItem(file.getInt("stats.items.kills.pos"), createItemloreREPLAClore(file, FILE, "stats.items.kills", 1, "%VALUE%", String.valueOf(get(name, "skypvpTable", "kills"))));
			inv.setItem(file.getInt("stats.items.elo.pos"), createItemloreREPLAClore(file, FILE, "stats.items.elo", 1, "%VALUE%", String.valueOf(get(name, "skypvpTable", "elo"))));
			inv.setItem(file.getInt("stats.items.kd.pos"), createItemloreREPLAClore(file, FILE, "stats.items.kd", 1, "%VALUE%", getKD(name) + ""));
			inv.setItem(file.getInt("stats.items.ranking.pos"), createItemloreREPLAClore(file, FILE, "stats.items.ranking", 1, "%VALUE%", getRanking(name) + ""));
			p.openInventory(inv);
		}
	}

	/**
	 * Confirmation menu for rank s: the title gets %RANK%, and back, accept and deny buttons come
	 * from ranking.yml, the same file rankingEXECUTE reads its kick message and command from.
	 */
	public void invRANKING(Player p, String s) {
		File FILE = new File("plugins/SkyPvP/Utils", "ranking.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, file.getInt("inv.settings.size"), ChatColor.translateAlternateColorCodes('&', file.getString("inv.settings.name").replaceAll("%RANK%", s)));
		if (file.getBoolean("inv.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("inv.settings.glas.color.primary"), file.getInt("inv.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("inv.items.back.pos"), createItemlore(file, FILE, "inv.items.back", 1));
		inv.setItem(file.getInt("inv.items.accept.pos"), createItemlore(file, FILE, "inv.items.accept", 1));
		inv.setItem(file.getInt("inv.items.deny.pos"), createItemlore(file, FILE, "inv.items.deny", 1));
		p.openInventory(inv);
	}

	/**
	 * Shows the top ten as player heads: ranks 1–5 in slots 20–24 (index i − 20) and ranks 6–10 in
	 * slots 29–33 (index i − 24, so slot 29 is index 5). Top10 is queried again for every name it
	 * supplies, and each lore line adds stat queries, so one menu costs many database reads.
	 */
	public void invTOP(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "top10.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, file.getInt("top.settings.size"), ChatColor.translateAlternateColorCodes('&', file.getString("top.settings.name")));
		if (file.getBoolean("top.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("top.settings.glas.color.primary"), file.getInt("top.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("top.items.header.pos"), createItemlore(file, FILE, "top.items.header", 1));
		List<String> top = Top10();
		for (int i = 20; i < 25; i++) {
			if (i - 20 < top.size()) {
				List<String> skullLore = new ArrayList<String>();
				for (String line : file.getStringList("top.items.skull.lore")) {
					String colored = ChatColor.translateAlternateColorCodes('&', line);
					skullLore.add(
							colored.replace("%ELO%", String.valueOf(get(Top10().get(i - 20), "skypvpTable", "elo"))).replace("%KILLS%", String.valueOf(get(Top10().get(i - 20), "skypvpTable", "kills"))).replace("%DEATH%", String.valueOf(get(Top10().get(i - 20), "skypvpTable", "death"))).replace("%KD%", plugin.c().getKD(Top10().get(i - 20)))
							);
				}
				inv.setItem(i, createskullItem(ChatColor.translateAlternateColorCodes('&', file.getString("top.items.skull.name").replace("%PLAYER%", Top10().get(i - 20))), skullLore, Top10().get(i - 20)));
			}
		}
		for (int i = 29; i < 34; i++) {
			if (i - 24 < top.size()) {
				List<String> skullLore = new ArrayList<String>();
				for (String line : file.getStringList("top.items.skull.lore")) {
					String colored = ChatColor.translateAlternateColorCodes('&', line);
					skullLore.add(
							colored.replace("%ELO%", String.valueOf(get(Top10().get(i - 24), "skypvpTable", "elo"))).replace("%KILLS%", String.valueOf(get(Top10().get(i - 24), "skypvpTable", "kills"))).replace("%DEATH%", String.valueOf(get(Top10().get(i - 24), "skypvpTable", "death"))).replace("%KD%", plugin.c().getKD(Top10().get(i - 24)))
							);
				}
				inv.setItem(i, createskullItem(ChatColor.translateAlternateColorCodes('&', file.getString("top.items.skull.name").replace("%PLAYER%", Top10().get(i - 24))), skullLore, Top10().get(i - 24)));
			}
		}
		// A slot without a head is either empty or still holds frame glass from invsetglas; both
		// become background panes so the two ranking rows look the same.
		for (int i = 20; i < 25; i++) {
			if (inv.getItem(i) == null) {
				inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("top.settings.glas.color.background"), "§7"));
			} else if (inv.getItem(i).getType() == Material.STAINED_GLASS_PANE) {
				inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("top.settings.glas.color.background"), "§7"));
			}
		}
		for (int i = 29; i < 34; i++) {
			if (inv.getItem(i) == null) {
				inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("top.settings.glas.color.background"), "§7"));
			} else if (inv.getItem(i).getType() == Material.STAINED_GLASS_PANE) {
				inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("top.settings.glas.color.background"), "§7"));
			}
		}
		p.openInventory(inv);
	}

	/**
	 * The upgrade price is (kitlvl + 1) × 1000, so a player at level 2 sees 3000; at level 5 the
	 * price text becomes a notice that no upgrade is left, matching normal5 as setikit's highest
	 * kit.
	 */
	public void invKITMAIN(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "kitmanager.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, file.getInt("maininv.settings.size"), ChatColor.translateAlternateColorCodes('&', file.getString("maininv.settings.name")));
		if (file.getBoolean("maininv.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("maininv.settings.glas.color.primary"), file.getInt("maininv.settings.glas.color.secondary"));
		}
		String s;
		if ((int) get(p.getName(), "skypvpTable", "kitlvl") == 5) {
			s = "§cKein Upgrade mehr möglich";
		} else {
			s = (((int) get(p.getName(), "skypvpTable", "kitlvl") + 1) * 1000) + "";
		}
		inv.setItem(file.getInt("maininv.items.header.pos"), createItemlore(file, FILE, "maininv.items.header", 1));
		inv.setItem(file.getInt("maininv.items.upgrade.pos"), createItemloreREPLAClore(file, FILE, "maininv.items.upgrade", 1, "%PRICE%", s + ""));
		inv.setItem(file.getInt("maininv.items.premium.pos"), createItemlore(file, FILE, "maininv.items.premium", 1));
		p.openInventory(inv);
	}

	/**
	 * Previews the next kit, normal<kitlvl + 1>.yml; when that file does not exist, for example
	 * normal6 at level 5, the method opens nothing. Armor goes into slots 19–22 from helmet to
	 * boots and kit.inv.0–8 into slots 27–35, where missing pieces leave the background panes.
	 */
	public void invPREVIEW(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "kitmanager.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		File KIT = new File("plugins/SkyPvP/Kits", "normal" + (((int) get(p.getName(), "skypvpTable", "kitlvl")) + 1) + ".yml");
		FileConfiguration KITfile = YamlConfiguration.loadConfiguration(KIT);
		if (KIT.exists()) {
			Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("previewinv.settings.name")));
			if (file.getBoolean("previewinv.settings.glas.enabled")) {
				invsetglas(inv, file.getInt("previewinv.settings.glas.color.primary"), file.getInt("previewinv.settings.glas.color.secondary"));
			}
			for (int i = 19; i < 23; i++) {
				inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("previewinv.settings.glas.color.background"), "§8"));
			}
			for (int i = 27; i < 36; i++) {
				inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("previewinv.settings.glas.color.background"), "§8"));
			}
			if (KITfile.contains("kit.armor.helmet")) {
				inv.setItem(19, KITfile.getItemStack("kit.armor.helmet"));
			}
			if (KITfile.contains("kit.armor.chestplate")) {
				inv.setItem(20, KITfile.getItemStack("kit.armor.chestplate"));
			}
			if (KITfile.contains("kit.armor.leggings")) {
				inv.setItem(21, KITfile.getItemStack("kit.armor.leggings"));
			}
			if (KITfile.contains("kit.armor.boots")) {
				inv.setItem(22, KITfile.getItemStack("kit.armor.boots"));
			}
			for (int i = 0; i < 9; i++) {
				if (KITfile.contains("kit.inv." + i)) {
					inv.setItem(i + 27, KITfile.getItemStack("kit.inv." + i));
				}
			}
			inv.setItem(file.getInt("previewinv.items.header.pos"), createItemlore(file, FILE, "previewinv.items.header", 1));
			inv.setItem(file.getInt("previewinv.items.back.pos"), createItemlore(file, FILE, "previewinv.items.back", 1));
			p.openInventory(inv);
		}
	}

	/**
	 * Columns r1–r4 of rewardsTable hold the time in epoch milliseconds when each reward becomes
	 * available; a positive difference to now places the cannot item and zero or less the can
	 * item. An end of now plus 3600000 shows cannot for one more hour. The two premium rewards are
	 * checked only with skypvp.rewards.premium, otherwise a premium notice is placed.
	 */
	public void invREWARDS(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "rewards.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("rewards.settings.name")));
		if (file.getBoolean("rewards.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("rewards.settings.glas.color.primary"), file.getInt("rewards.settings.glas.color.secondary"));
		}
		long current = System.currentTimeMillis();
		// The cast to long works only when the driver returns these columns as Long; an Integer
		// there throws ClassCastException.
		long end1 = (long) get(p.getName(), "rewardsTable", "r1");
		long left1 = end1 - current;
		long end2 = (long) get(p.getName(), "rewardsTable", "r2");
		long left2 = end2 - current;
		inv.setItem(file.getInt("rewards.items.header.pos"), createItemlore(file, FILE, "rewards.items.header", 1));
		if (left1 > 0) {
			inv.setItem(file.getInt("rewards.items.playercoins.cannot.pos"), createItemlore(file, FILE, "rewards.items.playercoins.cannot", 1));
		} else {
			inv.setItem(file.getInt("rewards.items.playercoins.can.pos"), createItemlore(file, FILE, "rewards.items.playercoins.can", 1));
		}
		if (left2 > 0) {
			inv.setItem(file.getInt("rewards.items.playercase.cannot.pos"), createItemlore(file, FILE, "rewards.items.playercase.cannot", 1));
		} else {
			inv.setItem(file.getInt("rewards.items.playercase.can.pos"), createItemlore(file, FILE, "rewards.items.playercase.can", 1));
		}
		if (p.hasPermission("skypvp.rewards.premium")) {
			long end = (long) get(p.getName(), "rewardsTable", "r3");
			long left = end - current;
			if (left > 0) {
				inv.setItem(file.getInt("rewards.items.premiumcoins.cannot.pos"), createItemlore(file, FILE, "rewards.items.premiumcoins.cannot", 1));
			} else {
				inv.setItem(file.getInt("rewards.items.premiumcoins.can.pos"), createItemlore(file, FILE, "rewards.items.premiumcoins.can", 1));
			}
		} else {
			inv.setItem(file.getInt("rewards.items.premiumcoins.premium.pos"), createItemlore(file, FILE, "rewards.items.premiumcoins.premium", 1));
		}
		if (p.hasPermission("skypvp.rewards.premium")) {
			long end = (long) get(p.getName(), "rewardsTable", "r4");
			long left = end - current;
			if (left > 0) {
				inv.setItem(file.getInt("rewards.items.premiumcase.cannot.pos"), createItemlore(file, FILE, "rewards.items.premiumcase.cannot", 1));
			} else {
				inv.setItem(file.getInt("rewards.items.premiumcase.can.pos"), createItemlore(file, FILE, "rewards.items.premiumcase.can", 1));
			}
		} else {
			inv.setItem(file.getInt("rewards.items.premiumcase.premium.pos"), createItemlore(file, FILE, "rewards.items.premiumcase.premium", 1));
		}
		p.openInventory(inv);
	}

	/**
	 * Fills all 54 slots with primary glass and slots 36–44 with secondary, then shows one case
	 * icon per owned case in slots 0–35, so a player with 40 cases still sees 36. Any kind other
	 * than "legendary", ignoring case, shows normal cases. The buttons are placed last, so they
	 * overwrite whatever is at their configured positions.
	 */
	public void invCASES(Player p, String kind) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "cases.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("cases.settings.name")));
		for (int i = 0; i < 9 * 6; i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("cases.settings.glas.color.primary"), "§r"));
		}
		for (int i = 36; i < 45; i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("cases.settings.glas.color.secondary"), "§r"));
		}
		if (kind.equalsIgnoreCase("normal")) {
			if ((int) get(p.getName(), "casesTable", "ncase") > 0) {
				// The loop condition calls get on every check, so showing n cases costs about n
				// database reads.
				for (int i = 0; i < (int) get(p.getName(), "casesTable", "ncase"); i++) {
					if (i < 36) {
						inv.setItem(i, createItemlore(file, FILE, "cases.items.normalcase", 1));
					}
				}
			} else {
				inv.setItem(file.getInt("cases.items.nocases.pos"), createItemlore(file, FILE, "cases.items.nocases", 1));
			}
		} else {
			if (kind.equalsIgnoreCase("legendary")) {
				if ((int) get(p.getName(), "casesTable", "lcase") > 0) {
					for (int i = 0; i < (int) get(p.getName(), "casesTable", "lcase"); i++) {
						if (i < 36) {
							inv.setItem(i, createItemlore(file, FILE, "cases.items.legendarycase", 1));
						}
					}
				} else {
					inv.setItem(file.getInt("cases.items.nocases.pos"), createItemlore(file, FILE, "cases.items.nocases", 1));
				}
			} else {
				if ((int) get(p.getName(), "casesTable", "ncase") > 0) {
					for (int i = 0; i < (int) get(p.getName(), "casesTable", "ncase"); i++) {
						if (i < 36) {
							inv.setItem(i, createItemlore(file, FILE, "cases.items.normalcase", 1));
						}
					}
				} else {
					inv.setItem(file.getInt("cases.items.nocases.pos"), createItemlore(file, FILE, "cases.items.nocases", 1));
				}
			}
		}
		inv.setItem(file.getInt("cases.items.normal.pos"), createItemlore(file, FILE, "cases.items.normal", 1));
		inv.setItem(file.getInt("cases.items.legendary.pos"), createItemlore(file, FILE, "cases.items.legendary", 1));
		inv.setItem(file.getInt("cases.items.buycases.pos"), createItemlore(file, FILE, "cases.items.buycases", 1));
		p.openInventory(inv);
	}

	/**
	 * %INTEGER% in each buy item is replaced by the price from the main config,
	 * Cases.price.legendary or Cases.price.normal.
	 */
	public void invBUYCASES(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "cases.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("cases.settings.name")));
		if (file.getBoolean("cases.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("cases.settings.glas.color.primary"), file.getInt("cases.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("cases.items.legendarycasebuy.pos"), createItemloreREPLAClore(file, FILE, "cases.items.legendarycasebuy", 1, "%INTEGER%", plugin.getConfig().getInt("Cases.price.legendary") + ""));
		inv.setItem(file.getInt("cases.items.normalcasebuy.pos"), createItemloreREPLAClore(file, FILE, "cases.items.normalcasebuy", 1, "%INTEGER%", plugin.getConfig().getInt("Cases.price.normal") + ""));
		inv.setItem(file.getInt("cases.items.header.pos"), createItemlore(file, FILE, "cases.items.header", 1));
		inv.setItem(file.getInt("cases.items.back.pos"), createItemlore(file, FILE, "cases.items.back", 1));
		p.openInventory(inv);
	}

	/**
	 * Draws the frame, resets the animation strip 28–34 to background glass, starts executeCASES
	 * with Utils/normalcase.yml and opens the menu straight away; the scheduled tasks then write
	 * into this same inventory object until the result menu replaces it.
	 */
	public void invNCASES(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "executencase.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("ncase.settings.name")));
		if (file.getBoolean("ncase.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("ncase.settings.glas.color.primary"), file.getInt("ncase.settings.glas.color.secondary"));
		}
		for (int i = 28; i < 35; i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("ncase.settings.glas.color.background"), "§7"));
		}
		inv.setItem(file.getInt("ncase.items.header.pos"), createItemlore(file, FILE, "ncase.items.header", 1));
		inv.setItem(file.getInt("ncase.items.yourwin.pos"), createItemlore(file, FILE, "ncase.items.yourwin", 1));
		executeCASES(p, inv, "normalcase");
		p.openInventory(inv);
	}

	/**
	 * Same sequence as invNCASES, using executelcase.yml for the layout and
	 * Utils/legendarycase.yml for the reward list.
	 */
	public void invLCASES(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys", "executelcase.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("lcase.settings.name")));
		if (file.getBoolean("lcase.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("lcase.settings.glas.color.primary"), file.getInt("lcase.settings.glas.color.secondary"));
		}
		for (int i = 28; i < 35; i++) {
			inv.setItem(i, createItem(Material.STAINED_GLASS_PANE, 1, file.getInt("lcase.settings.glas.color.background"), "§7"));
		}
		inv.setItem(file.getInt("lcase.items.header.pos"), createItemlore(file, FILE, "lcase.items.header", 1));
		inv.setItem(file.getInt("lcase.items.yourwin.pos"), createItemlore(file, FILE, "lcase.items.yourwin", 1));
		executeCASES(p, inv, "legendarycase");
		p.openInventory(inv);
	}

	/**
	 * Hub menu with a header and five navigation items, each placed at its own pos from
	 * maininv.yml.
	 */
	public void invMAININV(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys/", "maininv.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("main.settings.name")));
		if (file.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("main.settings.glas.color.primary"), file.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("main.items.header.pos"), createItemlore(file, FILE, "main.items.header", 1));
		inv.setItem(file.getInt("main.items.farmworld.pos"), createItemlore(file, FILE, "main.items.farmworld", 1));
		inv.setItem(file.getInt("main.items.skyblock.pos"), createItemlore(file, FILE, "main.items.skyblock", 1));
		inv.setItem(file.getInt("main.items.ranks.pos"), createItemlore(file, FILE, "main.items.ranks", 1));
		inv.setItem(file.getInt("main.items.prefix.pos"), createItemlore(file, FILE, "main.items.prefix", 1));
		inv.setItem(file.getInt("main.items.particle.pos"), createItemlore(file, FILE, "main.items.particle", 1));
		p.openInventory(inv);
	}

	/**
	 * Each farm world button is placed only when its enabled flag is true; header and back are
	 * always placed.
	 */
	public void invFARMWORLDINV(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys/", "farmworlds.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("farmworlds.settings.name")));
		if (file.getBoolean("farmworlds.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("farmworlds.settings.glas.color.primary"), file.getInt("farmworlds.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("farmworlds.items.header.pos"), createItemlore(file, FILE, "farmworlds.items.header", 1));
		inv.setItem(file.getInt("farmworlds.items.back.pos"), createItemlore(file, FILE, "farmworlds.items.back", 1));
		if (file.getBoolean("farmworlds.items.normal1.enabled")) {
			inv.setItem(file.getInt("farmworlds.items.normal1.pos"), createItemlore(file, FILE, "farmworlds.items.normal1", 1));
		}
		if (file.getBoolean("farmworlds.items.normal2.enabled")) {
			inv.setItem(file.getInt("farmworlds.items.normal2.pos"), createItemlore(file, FILE, "farmworlds.items.normal2", 1));
		}
		if (file.getBoolean("farmworlds.items.nether.enabled")) {
			inv.setItem(file.getInt("farmworlds.items.nether.pos"), createItemlore(file, FILE, "farmworlds.items.nether", 1));
		}
		if (file.getBoolean("farmworlds.items.end.enabled")) {
			inv.setItem(file.getInt("farmworlds.items.end.pos"), createItemlore(file, FILE, "farmworlds.items.end", 1));
		}
		p.openInventory(inv);
	}

	/**
	 * Rank buttons rank1 to rank5 are placed only when their enabled flag is true.
	 */
	public void invRANKSINV(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys/", "ranks.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("ranks.settings.name")));
		if (file.getBoolean("ranks.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("ranks.settings.glas.color.primary"), file.getInt("ranks.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("ranks.items.header.pos"), createItemlore(file, FILE, "ranks.items.header", 1));
		inv.setItem(file.getInt("ranks.items.back.pos"), createItemlore(file, FILE, "ranks.items.back", 1));
		if (file.getBoolean("ranks.items.rank1.enabled")) {
			inv.setItem(file.getInt("ranks.items.rank1.pos"), createItemlore(file, FILE, "ranks.items.rank1", 1));
		}
		if (file.getBoolean("ranks.items.rank2.enabled")) {
			inv.setItem(file.getInt("ranks.items.rank2.pos"), createItemlore(file, FILE, "ranks.items.rank2", 1));
		}
		if (file.getBoolean("ranks.items.rank3.enabled")) {
			inv.setItem(file.getInt("ranks.items.rank3.pos"), createItemlore(file, FILE, "ranks.items.rank3", 1));
		}
		if (file.getBoolean("ranks.items.rank4.enabled")) {
			inv.setItem(file.getInt("ranks.items.rank4.pos"), createItemlore(file, FILE, "ranks.items.rank4", 1));
		}
		if (file.getBoolean("ranks.items.rank5.enabled")) {
			inv.setItem(file.getInt("ranks.items.rank5.pos"), createItemlore(file, FILE, "ranks.items.rank5", 1));
		}
		p.openInventory(inv);
	}

	/**
	 * The fourteen particle keys are fixed here and go into slots 19–25 and 28–34; each needs a
	 * matching particle.content.<key> section in particle.yml.
	 */
	public void invPARTICLEINV(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys/", "particle.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("particle.settings.name")));
		if (file.getBoolean("particle.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("particle.settings.glas.color.primary"), file.getInt("particle.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("particle.items.header.pos"), createItemlore(file, FILE, "particle.items.header", 1));
		inv.setItem(file.getInt("particle.items.back.pos"), createItemlore(file, FILE, "particle.items.back", 1));
		inv.setItem(19, createItemparticle(file, FILE, "particle.content.Color", p));
		inv.setItem(20, createItemparticle(file, FILE, "particle.content.Crit", p));
		inv.setItem(21, createItemparticle(file, FILE, "particle.content.Firework", p));
		inv.setItem(22, createItemparticle(file, FILE, "particle.content.Heart", p));
		inv.setItem(23, createItemparticle(file, FILE, "particle.content.InstantSpell", p));
		inv.setItem(24, createItemparticle(file, FILE, "particle.content.Lava", p));
		inv.setItem(25, createItemparticle(file, FILE, "particle.content.Magic", p));
		inv.setItem(28, createItemparticle(file, FILE, "particle.content.Note", p));
		inv.setItem(29, createItemparticle(file, FILE, "particle.content.Potion", p));
		inv.setItem(30, createItemparticle(file, FILE, "particle.content.Slime", p));
		inv.setItem(31, createItemparticle(file, FILE, "particle.content.Snow", p));
		inv.setItem(32, createItemparticle(file, FILE, "particle.content.Villager", p));
		inv.setItem(33, createItemparticle(file, FILE, "particle.content.Void", p));
		inv.setItem(34, createItemparticle(file, FILE, "particle.content.Water", p));
		p.openInventory(inv);
	}

	/**
	 * Prefix entries are numbered: content.0–6 fill slots 19–25 and content.7–13 fill slots 28–34.
	 */
	public void invPREFIXINV(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys/", "prefix.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("prefix.settings.name")));
		if (file.getBoolean("prefix.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("prefix.settings.glas.color.primary"), file.getInt("prefix.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("prefix.items.header.pos"), createItemlore(file, FILE, "prefix.items.header", 1));
		inv.setItem(file.getInt("prefix.items.back.pos"), createItemlore(file, FILE, "prefix.items.back", 1));
		for (int i = 0; i < 7; i++) {
			inv.setItem(19 + i, createItemprefix(file, FILE, "prefix.content." + i, p));
		}
		for (int i = 0; i < 7; i++) {
			inv.setItem(28 + i, createItemprefix(file, FILE, "prefix.content." + (i + 7), p));
		}
		p.openInventory(inv);
	}

	/**
	 * Admin shop start menu with one button per category, all read from AdminShop/main.yml.
	 */
	public void invADMINSHOP(Player p) {
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("main.settings.name")));
		if (file.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, file.getInt("main.settings.glas.color.primary"), file.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(file.getInt("main.items.header.pos"), createItemlore(file, FILE, "main.items.header", 1));
		inv.setItem(file.getInt("main.items.inv.swords.pos"), createItemlore(file, FILE, "main.items.inv.swords", 1));
		inv.setItem(file.getInt("main.items.inv.protection.pos"), createItemlore(file, FILE, "main.items.inv.protection", 1));
		inv.setItem(file.getInt("main.items.inv.blocks.pos"), createItemlore(file, FILE, "main.items.inv.blocks", 1));
		inv.setItem(file.getInt("main.items.inv.food.pos"), createItemlore(file, FILE, "main.items.inv.food", 1));
		inv.setItem(file.getInt("main.items.inv.potions.pos"), createItemlore(file, FILE, "main.items.inv.potions", 1));
		inv.setItem(file.getInt("main.items.inv.mobeggs.pos"), createItemlore(file, FILE, "main.items.inv.mobeggs", 1));
		inv.setItem(file.getInt("main.items.inv.utils.pos"), createItemlore(file, FILE, "main.items.inv.utils", 1));
		inv.setItem(file.getInt("main.items.inv.ores.pos"), createItemlore(file, FILE, "main.items.inv.ores", 1));
		p.openInventory(inv);
	}

	/**
	 * Takes the title and sell entries from AdminShop/<kind>.yml, but the glass colours, header
	 * and back button from main.yml. Entries sell.0–27 fill four rows of seven: 0–6 go to slots
	 * 10–16, 7–13 to 19–25, 14–20 to 28–34 and 21–27 to 37–43, so sell.9 lands in slot 21; missing
	 * numbers leave a gap.
	 */
	public void invADMINSHOPblocks(Player p, String kind) {
		File SETTINGS = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
		FileConfiguration SETTINGSfile = YamlConfiguration.loadConfiguration(SETTINGS);
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop", kind + ".yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("settings.name")));
		if (SETTINGSfile.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, SETTINGSfile.getInt("main.settings.glas.color.primary"), SETTINGSfile.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(SETTINGSfile.getInt("main.items.header.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.header", 1));
		inv.setItem(SETTINGSfile.getInt("main.items.back.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.back", 1));
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + i)) {
				inv.setItem(i + 10, createAdminshopITEMS(file, FILE, i));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 7))) {
				inv.setItem(i + 19, createAdminshopITEMS(file, FILE, i + 7));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 14))) {
				inv.setItem(i + 28, createAdminshopITEMS(file, FILE, i + 14));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 21))) {
				inv.setItem(i + 37, createAdminshopITEMS(file, FILE, i + 21));
			}
		}
		p.openInventory(inv);
	}

	/**
	 * Uses four fixed entries, sell.1 to sell.4, each a complete menu item under sell.N.item with
	 * its own pos, and not the type:data format.
	 */
	public void invADMINSHOPprotection(Player p) {
		File SETTINGS = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
		FileConfiguration SETTINGSfile = YamlConfiguration.loadConfiguration(SETTINGS);
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop", "protection.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 5, ChatColor.translateAlternateColorCodes('&', file.getString("settings.name")));
		if (SETTINGSfile.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, SETTINGSfile.getInt("main.settings.glas.color.primary"), SETTINGSfile.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(SETTINGSfile.getInt("main.items.header.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.header", 1));
		inv.setItem(SETTINGSfile.getInt("main.items.back.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.back", 1));
		inv.setItem(file.getInt("sell.1.item.pos"), createItemlore(file, FILE, "sell.1.item", 1));
		inv.setItem(file.getInt("sell.2.item.pos"), createItemlore(file, FILE, "sell.2.item", 1));
		inv.setItem(file.getInt("sell.3.item.pos"), createItemlore(file, FILE, "sell.3.item", 1));
		inv.setItem(file.getInt("sell.4.item.pos"), createItemlore(file, FILE, "sell.4.item", 1));
		p.openInventory(inv);
	}

	/**
	 * Sword entries hold a complete serialized ItemStack under sell.N.content, so enchantments
	 * come from the file; slots follow the same four rows of seven as invADMINSHOPblocks.
	 */
	public void invADMINSHOPweapon(Player p) {
		File SETTINGS = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
		FileConfiguration SETTINGSfile = YamlConfiguration.loadConfiguration(SETTINGS);
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop", "swords.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("settings.name")));
		if (SETTINGSfile.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, SETTINGSfile.getInt("main.settings.glas.color.primary"), SETTINGSfile.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(SETTINGSfile.getInt("main.items.header.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.header", 1));
		inv.setItem(SETTINGSfile.getInt("main.items.back.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.back", 1));
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + i)) {
				ItemStack item = file.getItemStack("sell." + i + ".content");
				ItemMeta itemMeta = item.getItemMeta();
				List<String> list = new ArrayList<String>();
				list.add("§8» §7Preis§8: §f" + file.getInt("sell." + i + ".price"));
				itemMeta.setLore(list);
				itemMeta.setDisplayName("§8§m--------------------");
				item.setItemMeta(itemMeta);
				inv.setItem(i + 10, file.getItemStack("sell." + i + ".content"));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 7))) {
				ItemStack item = file.getItemStack("sell." + (i + 7) + ".content");
				ItemMeta itemMeta = item.getItemMeta();
				List<String> list = new ArrayList<String>();
				list.add("§8» §7Preis§8: §f" + file.getInt("sell." + (i + 7) + ".price"));
				itemMeta.setLore(list);
				itemMeta.setDisplayName("§8§m--------------------");
				item.setItemMeta(itemMeta);
				inv.setItem(i + 19, file.getItemStack("sell." + (i + 7) + ".content"));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 14))) {
				ItemStack item = file.getItemStack("sell." + (i + 14) + ".content");
				ItemMeta itemMeta = item.getItemMeta();
				List<String> list = new ArrayList<String>();
				list.add("§8» §7Preis§8: §f" + file.getInt("sell." + (i + 14) + ".price"));
				itemMeta.setLore(list);
				itemMeta.setDisplayName("§8§m--------------------");
				item.setItemMeta(itemMeta);
				inv.setItem(i + 28, file.getItemStack("sell." + (i + 14) + ".content"));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 21))) {
				ItemStack item = file.getItemStack("sell." + (i + 21) + ".content");
				ItemMeta itemMeta = item.getItemMeta();
				List<String> list = new ArrayList<String>();
				list.add("§8» §7Preis§8: §f" + file.getInt("sell." + (i + 21) + ".price"));
				itemMeta.setLore(list);
				itemMeta.setDisplayName("§8§m--------------------");
				item.setItemMeta(itemMeta);
				inv.setItem(i + 37, file.getItemStack("sell." + (i + 21) + ".content"));
			}
		}
		p.openInventory(inv);
	}

	/**
	 * Only two rows: sell.0–6 go to slots 19–25 and sell.7–13 to slots 28–34.
	 */
	public void invADMINSHOPpotion(Player p) {
		File SETTINGS = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
		FileConfiguration SETTINGSfile = YamlConfiguration.loadConfiguration(SETTINGS);
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop", "potions.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("settings.name")));
		if (SETTINGSfile.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, SETTINGSfile.getInt("main.settings.glas.color.primary"), SETTINGSfile.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(SETTINGSfile.getInt("main.items.header.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.header", 1));
		inv.setItem(SETTINGSfile.getInt("main.items.back.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.back", 1));
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + i)) {
				inv.setItem(i + 19, createAdminshopITEMS(file, FILE, i));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (file.contains("sell." + (i + 7))) {
				inv.setItem(i + 28, createAdminshopITEMS(file, FILE, i + 7));
			}
		}
		p.openInventory(inv);
	}

	/**
	 * Up to nine entries go on every other slot from 19 to 35 in list order, so sell.4 lands in
	 * slot 27.
	 */
	public void invADMINSHOPore(Player p) {
		File SETTINGS = new File("plugins/SkyPvP/Inventorys/AdminShop", "main.yml");
		FileConfiguration SETTINGSfile = YamlConfiguration.loadConfiguration(SETTINGS);
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop", "ores.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		Inventory inv = Bukkit.createInventory(null, 9 * 6, ChatColor.translateAlternateColorCodes('&', file.getString("settings.name")));
		if (SETTINGSfile.getBoolean("main.settings.glas.enabled")) {
			invsetglas(inv, SETTINGSfile.getInt("main.settings.glas.color.primary"), SETTINGSfile.getInt("main.settings.glas.color.secondary"));
		}
		inv.setItem(SETTINGSfile.getInt("main.items.header.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.header", 1));
		inv.setItem(SETTINGSfile.getInt("main.items.back.pos"), createItemlore(SETTINGSfile, SETTINGS, "main.items.back", 1));
		List<Integer> list = new ArrayList<Integer>();
		list.add(19);
		list.add(21);
		list.add(23);
		list.add(25);
		list.add(27);
		list.add(29);
		list.add(31);
		list.add(33);
		list.add(35);
		for (int i = 0; i < 9; i++) {
			if (file.contains("sell." + i)) {
				inv.setItem(list.get(i), createAdminshopITEMS(file, FILE, i));
			}
		}
		p.openInventory(inv);
	}

	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escape(Object value) {
		// Backslashes are doubled and each single quote becomes two, so it's becomes it''s inside
		// the literal. Only values pass through here; table and column names are joined into the
		// SQL as given, so callers use fixed names.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * True only when the first row matching the name has a non-null name column; a query error is
	 * printed and reported as false, which leads get, set and the others to treat the player as
	 * new.
	 */
	public boolean playerExists(String name) {
		ResultSet rs = (new MySQL(plugin)).getResult("SELECT * FROM skypvpTable WHERE name='" + escape(name) + "'");
		try {
			if (rs.next()) {
				if (rs.getString("name") != null) {
					return true;
				}
				return false;
			}
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Same check, matched on the UUID column.
	 */
	public boolean playerExistsUUID(String uuid) {
		ResultSet rs = (new MySQL(plugin)).getResult("SELECT * FROM skypvpTable WHERE UUID='" + escape(uuid) + "'");
		try {
			if (rs.next()) {
				if (rs.getString("UUID") != null) {
					return true;
				}
				return false;
			}
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks a single table by name; database is inserted into the SQL as the table name.
	 */
	public boolean playerExistsDATABASE(String name, String database) {
		ResultSet rs = (new MySQL(plugin)).getResult("SELECT * FROM " + database + " WHERE name='" + escape(name) + "'");
		try {
			if (rs.next()) {
				if (rs.getString("name") != null) {
					return true;
				}
				return false;
			}
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Inserts starting rows in all four tables: 0 coins, kills and deaths, 1000 elo, kit level 0,
	 * one normal case, empty cosmetic lists and reward times of 0, which lie in the past, so every
	 * reward can be claimed at once.
	 */
	public void createPlayer(String uuid, String name) {
		if (!playerExists(uuid)) {
			(new MySQL(plugin)).update("INSERT INTO skypvpTable (UUID, name, coins, kills, death, elo, kitlvl) VALUES ('" + escape(uuid) + "', '" + escape(name) + "','0', '0', '0', '1000', '0')");
			(new MySQL(plugin)).update("INSERT INTO casesTable (UUID, name, ncase, lcase) VALUES ('" + escape(uuid) + "', '" + escape(name) + "', '1', '0')");
			(new MySQL(plugin)).update("INSERT INTO cosmeticsTable (UUID, name, prefix, particle) VALUES ('" + escape(uuid) + "', '" + escape(name) + "', '', '')");
			(new MySQL(plugin)).update("INSERT INTO rewardsTable (UUID, name, r1, r2, r3, r4) VALUES ('" + escape(uuid) + "', '" + escape(name) + "', '0', '0', '0', '0')");
		}
	}

	/**
	 * Checks each table on its own and inserts only the rows that are missing, so a player with a
	 * skypvpTable row but no rewardsTable row gets just the latter, with the same defaults as
	 * createPlayer.
	 */
	public void updatePLAYER(Player p) {
		if (!playerExistsDATABASE(p.getName(), "skypvpTable")) {
			(new MySQL(plugin)).update("INSERT INTO skypvpTable (UUID, name, coins, kills, death, elo, kitlvl) VALUES ('" + escape(p.getUniqueId().toString()) + "', '" + escape(p.getName()) + "','0', '0', '0', '1000', '0')");
		}
		if (!playerExistsDATABASE(p.getName(), "casesTable")) {
			(new MySQL(plugin)).update("INSERT INTO casesTable (UUID, name, ncase, lcase) VALUES ('" + escape(p.getUniqueId().toString()) + "', '" + escape(p.getName()) + "', '1', '0')");
		}
		if (!playerExistsDATABASE(p.getName(), "cosmeticsTable")) {
			(new MySQL(plugin)).update("INSERT INTO cosmeticsTable (UUID, name, prefix, particle) VALUES ('" + escape(p.getUniqueId().toString()) + "', '" + escape(p.getName()) + "', '', '')");
		}
		if (!playerExistsDATABASE(p.getName(), "rewardsTable")) {
			(new MySQL(plugin)).update("INSERT INTO rewardsTable (UUID, name, r1, r2, r3, r4) VALUES ('" + escape(p.getUniqueId().toString()) + "', '" + escape(p.getName()) + "', '0', '0', '0', '0')");
		}
	}

	/**
	 * Reads column what from table where, in the first row for this name. Existence is checked in
	 * skypvpTable even when reading another table; an unknown online player gets rows from
	 * createPlayer and the lookup repeats, and an unknown offline name returns null.
	 */
	public Object get(String name, String where, String what) {
		Object value = null;
		if (playerExists(name)) {
			try {
				ResultSet rs = (new MySQL(plugin)).getResult("SELECT * FROM " + where + " WHERE name='" + escape(name) + "'");
				if (rs.next()) {
					rs.getObject(what);
				}
				value = rs.getObject(what);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				value = get(name, where, what);
			}
		}
		return value;
	}

	/**
	 * Writes value as a quoted string literal, leaving the conversion to the column type to MySQL;
	 * an unknown online player gets rows first, an unknown offline name changes nothing.
	 */
	public void set(String name, Object value, String where, String what) {
		if (playerExists(name)) {
			(new MySQL(plugin)).update("UPDATE " + where + " SET " + what + "='" + escape(value) + "' WHERE name='" + escape(name) + "'");
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				set(name, value, where, what);
			}
		}
	}

	/**
	 * A read-modify-write in two queries: the current value is parsed as an integer, i is added
	 * and set stores the sum, so 150 coins plus 200 stores 350.
	 */
	public void addint(String name, int i, String where, String what) {
		if (playerExists(name)) {
			set(name, Integer.parseInt(get(name, where, what).toString()) + i, where, what);
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				addint(name, i, where, what);
			}
		}
	}

	/**
	 * Subtracts in the same way with no lower bound, so 50 coins minus 200 stores −150.
	 */
	public void removeint(String name, int i, String where, String what) {
		if (playerExists(name)) {
			set(name, Integer.parseInt(get(name, where, what).toString()) - i, where, what);
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				removeint(name, i, where, what);
			}
		}
	}

	/**
	 * Selected prefix and particle key for each player, compared with menu entries to mark the
	 * active one with a glint.
	 */
	public static HashMap<Player, String> prefix = new HashMap<Player, String>();
	public static HashMap<Player, String> particle = new HashMap<Player, String>();

	/**
	 * The stored column is a ";"-terminated list such as "Heart;Lava;". The check looks for the
	 * whole entry, so "1" is not found in "10;". It returns false for an unknown offline player.
	 */
	public boolean containsCOSMETIC(String name, String kind, String what) {
		Boolean found = false;
		if (playerExists(name)) {
			String s = (String) get(name, "cosmeticsTable", kind);
			// Prepending ";" gives the first entry a leading delimiter as well: "Heart;Lava;"
			// becomes ";Heart;Lava;", which contains ";Heart;".
			if ((";" + s).contains(";" + what + ";")) {
				found = true;
			} else {
				found = false;
			}
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				found = containsCOSMETIC(name, kind, what);
			}
		}
		return found;
	}

	/**
	 * Appends what plus ";" to keep the terminated list format, so "" becomes "Heart;" and then
	 * "Heart;Lava;"; executeCASES calls containsCOSMETIC first so the same entry is not added
	 * twice.
	 */
	public void addCOSMETIC(String name, String kind, String what) {
		if (playerExists(name)) {
			String s = (String) get(name, "cosmeticsTable", kind);
			set(name, s + what + ";", "cosmeticsTable", kind);
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				addCOSMETIC(name, kind, what);
			}
		}
	}

	/**
	 * Removing Heart from "Heart;Lava;": the prefixed string ";Heart;Lava;" becomes ";Lava;", and
	 * substring(1) drops the added delimiter, storing "Lava;".
	 */
	public void removeCOSMETIC(String name, String kind, String what) {
		if (playerExists(name)) {
			// Removes every whole entry "what;", so removing "1" keeps "11;".
			String s = (String) get(name, "cosmeticsTable", kind);
			set(name, (";" + s).replace(";" + what + ";", ";").substring(1), "cosmeticsTable", kind);
		} else {
			Player p = Bukkit.getPlayer(name);
			if (p != null) {
				createPlayer(p.getUniqueId().toString(), name);
				removeCOSMETIC(name, kind, what);
			}
		}
	}

	// Prefix Methode //

	public static File TAB = new File("plugins/SkyPvP/Utils/", "tab.yml");
	/**
	 * Parsed once at class initialisation; the team methods read default.prefix and the numbered
	 * entries 1 to 30, each with .prefix and .perm keys.
	 */
	public static FileConfiguration tab = YamlConfiguration.loadConfiguration(TAB);

	/**
	 * Creates or reuses one team per configured number, named with two digits ("03team",
	 * "12team"), so as strings the names compare in numeric order and "999default" sorts after
	 * them. Only numbers with a .prefix entry get a team, and teams that already exist just get
	 * their prefix refreshed.
	 */
	public void registerTeams(Scoreboard board) {
		Team def = board.getTeam("999default");
		if (def == null) {
			def = board.registerNewTeam("999default");
		}
		String prefix;
		// Appending "" turns a missing prefix into the text "null", so the default team then shows
		// that word.
		prefix = tab.getString("default.prefix") + "";
		def.setPrefix(ChatColor.translateAlternateColorCodes('&', prefix + ""));
		for (int i = 30; i > 0; i--) {
			if (tab.contains(i + ".prefix")) {
				String s;
				if (i < 10) {
					s = "0" + i + "team";
				} else {
					s = i + "" + "team";
				}
				Team team = board.getTeam(s);
				if (team == null) {
					team = board.registerNewTeam(s);
				}
				prefix = tab.getString(i + ".prefix") + "";
				team.setPrefix(ChatColor.translateAlternateColorCodes('&', prefix + ""));
			}
		}
	}

	/**
	 * Puts every online player into the team of the lowest number whose .perm they hold, since s
	 * changes only while it is still "999default". With permissions for 3 and 7 a player joins
	 * "03team"; with none, "999default". A number with .perm but no .prefix has no team from
	 * registerTeams, so getTeam returns null for it.
	 */
	public void registerPlayer(Scoreboard board) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			String s = "999default";
			for (int i = 1; i < 31; i++) {
				if (tab.contains(i + ".perm")) {
					if (p.hasPermission(tab.getString(i + ".perm"))) {
						if (s.equals("999default")) {
							if (i < 10) {
								s = "0" + i + "team";
							} else {
								s = i + "" + "team";
							}
						}
					}
				}
			}
			Team team = board.getTeam(s);
			team.addPlayer(p);
		}
	}

	/**
	 * Applies the same lowest-number rule as registerPlayer to one player and only returns the
	 * team name, without touching any scoreboard.
	 */
	public String getTeamName(Player p) {
		String s = "999default";
		for (int i = 1; i < 31; i++) {
			if (tab.contains(i + ".perm")) {
				if (p.hasPermission(tab.getString(i + ".perm"))) {
					if (s.equals("999default")) {
						if (i < 10) {
							s = "0" + i + "team";
						} else {
							s = i + "" + "team";
						}
					}
				}
			}
		}
		return s;
	}
}
