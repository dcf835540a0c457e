/*
 * Bukkit plugin entry point that wires the whole server system together at startup and tears part
 * of it down at shutdown. onEnable builds the Ccore and MySQL helpers, publishes this instance
 * through a static field, writes default config values and data files, starts Ccore's two
 * repeating jobs, connects to the database, and binds every command executor and event listener.
 * Villager entity registration and spawning are deferred to a scheduled task, and a console report
 * of missing map settings comes last. onDisable makes every online player visible to every other
 * one and closes the database connection.
 */
package net.selrerex.skypvp.main;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.selrerex.skypvp.MySQL.MySQL;
import net.selrerex.skypvp.commands.CMD_Ban;
import net.selrerex.skypvp.commands.CMD_Banlist;
import net.selrerex.skypvp.commands.CMD_Blacklist;
import net.selrerex.skypvp.commands.CMD_Broadcast;
import net.selrerex.skypvp.commands.CMD_Build;
import net.selrerex.skypvp.commands.CMD_Cheat;
import net.selrerex.skypvp.commands.CMD_Check;
import net.selrerex.skypvp.commands.CMD_Clear;
import net.selrerex.skypvp.commands.CMD_Clearchat;
import net.selrerex.skypvp.commands.CMD_Edit;
import net.selrerex.skypvp.commands.CMD_Edititem;
import net.selrerex.skypvp.commands.CMD_Editkit;
import net.selrerex.skypvp.commands.CMD_Editmap;
import net.selrerex.skypvp.commands.CMD_Enderchest;
import net.selrerex.skypvp.commands.CMD_Event;
import net.selrerex.skypvp.commands.CMD_Feed;
import net.selrerex.skypvp.commands.CMD_Fix;
import net.selrerex.skypvp.commands.CMD_Fly;
import net.selrerex.skypvp.commands.CMD_Gamemode;
import net.selrerex.skypvp.commands.CMD_Getvote;
import net.selrerex.skypvp.commands.CMD_Globalmute;
import net.selrerex.skypvp.commands.CMD_Heal;
import net.selrerex.skypvp.commands.CMD_Help;
import net.selrerex.skypvp.commands.CMD_Invsee;
import net.selrerex.skypvp.commands.CMD_Kick;
import net.selrerex.skypvp.commands.CMD_Kickall;
import net.selrerex.skypvp.commands.CMD_Kill;
import net.selrerex.skypvp.commands.CMD_Kit;
import net.selrerex.skypvp.commands.CMD_Maxplayer;
import net.selrerex.skypvp.commands.CMD_Motd;
import net.selrerex.skypvp.commands.CMD_Msg;
import net.selrerex.skypvp.commands.CMD_Mute;
import net.selrerex.skypvp.commands.CMD_Mutelist;
import net.selrerex.skypvp.commands.CMD_Notify;
import net.selrerex.skypvp.commands.CMD_Pay;
import net.selrerex.skypvp.commands.CMD_REPORT_back;
import net.selrerex.skypvp.commands.CMD_REPORT_execute;
import net.selrerex.skypvp.commands.CMD_REPORT_select;
import net.selrerex.skypvp.commands.CMD_Ranks;
import net.selrerex.skypvp.commands.CMD_Repair;
import net.selrerex.skypvp.commands.CMD_Shop;
import net.selrerex.skypvp.commands.CMD_Skull;
import net.selrerex.skypvp.commands.CMD_Spawn;
import net.selrerex.skypvp.commands.CMD_Speed;
import net.selrerex.skypvp.commands.CMD_Stats;
import net.selrerex.skypvp.commands.CMD_Teamchat;
import net.selrerex.skypvp.commands.CMD_Time;
import net.selrerex.skypvp.commands.CMD_Top;
import net.selrerex.skypvp.commands.CMD_Tp;
import net.selrerex.skypvp.commands.CMD_Tpall;
import net.selrerex.skypvp.commands.CMD_Tphere;
import net.selrerex.skypvp.commands.CMD_Trash;
import net.selrerex.skypvp.commands.CMD_Ts;
import net.selrerex.skypvp.commands.CMD_Unban;
import net.selrerex.skypvp.commands.CMD_Unmute;
import net.selrerex.skypvp.commands.CMD_Vanish;
import net.selrerex.skypvp.commands.CMD_Vote;
import net.selrerex.skypvp.commands.CMD_Wartungen;
import net.selrerex.skypvp.commands.CMD_Workbench;
import net.selrerex.skypvp.commands.CMD_Yt;
import net.selrerex.skypvp.listeners.LIS_Anticommands;
import net.selrerex.skypvp.listeners.LIS_Antievents;
import net.selrerex.skypvp.listeners.LIS_Build;
import net.selrerex.skypvp.listeners.LIS_Chat;
import net.selrerex.skypvp.listeners.LIS_Click;
import net.selrerex.skypvp.listeners.LIS_Damage;
import net.selrerex.skypvp.listeners.LIS_Death;
import net.selrerex.skypvp.listeners.LIS_Diehigh;
import net.selrerex.skypvp.listeners.LIS_Entityinteract;
import net.selrerex.skypvp.listeners.LIS_Freesign;
import net.selrerex.skypvp.listeners.LIS_Interact;
import net.selrerex.skypvp.listeners.LIS_Join;
import net.selrerex.skypvp.listeners.LIS_Login;
import net.selrerex.skypvp.listeners.LIS_Particle;
import net.selrerex.skypvp.listeners.LIS_Quit;
import net.selrerex.skypvp.listeners.LIS_Respawn;
import net.selrerex.skypvp.listeners.LIS_ServerPing;
import net.selrerex.skypvp.utils.SpawnVillager;
import net.selrerex.skypvp.utils.Villager;
import net.minecraft.server.v1_8_R3.EntityTypes;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Shared helper built in fetchclass and returned by c(). The field carries the same name as
	 * its type, which Java allows because the name is read as the type in declarations and after
	 * new.
	 */
	Ccore Ccore;
	/**
	 * Instance of MySQL created in fetchclass and returned by mysql(). Connecting, table creation
	 * and disconnecting in onEnable and onDisable go through the static MySQL methods, not through
	 * this field.
	 */
	MySQL mysql;
	
	/**
	 * Static handle read by getInstance(); it stays null until the first onEnable reaches the
	 * assignment below fetchclass.
	 */
	private static Main m;

	@Override
	public void onEnable() {
		// fetchclass runs before m is set, so getInstance() does not yet return this instance
		// while the Ccore and MySQL constructors run. Both helpers receive the plugin through
		// their constructor argument instead.
		fetchclass();
		m = this;
		
		loadconfig();
		loadconfig();
		
		registerFiles();
		registerFiles();
		
		// c() returns the field filled by fetchclass, so these calls must stay below it or they
		// would dereference null.
		c().executeClearLagg();
		c().executebroadCASTER();
		
		// The outcome of connect is read later through isConnected(), both by the player loop and
		// by consoleERRORS.
		MySQL.connect();
		MySQL.createTable();
		
		// Commands and listeners are bound only after the files, config and database steps above,
		// so anything they read at call time has already been prepared.
		registerCOMMANDS();
		registerLISTENERS();

		// The Bukkit scheduler counts this delay in ticks, so 200 is about ten seconds at the
		// usual 20 ticks per second. The task runs on the main server thread after onEnable has
		// returned.
		Bukkit.getScheduler().scheduleSyncDelayedTask(getPlugin(Main.class), new Runnable() {
			@Override
			public void run() {
				registerV();
			}
		}, 200);
		

		registerFiles();
		loadconfig();
		
		// Players already online when the plugin enables, for example after a reload, get
		// updatePLAYER. With nobody online the loop does nothing, and it skips everyone while the
		// database is disconnected.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(MySQL.isConnected() == true) {
				c().updatePLAYER(all);
			}
		}
		
		// Runs last so that its report reflects the files written and the connection attempted
		// above.
		consoleERRORS();

	}

	@Override
	public void onDisable() {
		// Calls showPlayer for every ordered pair of distinct online players, so each player can
		// see every other player again. With 3 players that is 3 × 2 = 6 calls, and the all !=
		// all1 test skips a player paired with itself.
		for(Player all : Bukkit.getOnlinePlayers()) {
			for(Player all1 : Bukkit.getOnlinePlayers()) {
				if(all != all1) {
					all.showPlayer(all1);
				}
			}
		}
		// Closed through the static method, matching the static connect call in onEnable.
		MySQL.disconnect();
	}

	/**
	 * Prints a banner to standard output, then one OK or ERROR console line per check: eleven
	 * paths in Files.data plus the MySQL connection. An ERROR line names the /editmap subcommand
	 * that sets the missing value, and nothing here stops the plugin from enabling.
	 */
	private void consoleERRORS() {
		System.out.println("This System is made by plugin-studio.example");
		System.out.println("© 2018 all rights reserved");
		System.out.println("> https://www.plugin-studio.example");
		System.out.println("> Version: normal 3.2.1");
		Bukkit.getConsoleSender().sendMessage(".");
		
		// The section-sign codes colour each line: §8 dark grey brackets around a §4 dark red
		// ERROR or a §2 dark green OK, with §7 grey for the hint.
		if(!Files.data.contains("Locations.spawn")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Spawn - Location >>> §7/editmap setspawn");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Spawn - Location");
		}
		
		if(!Files.data.contains("High.death")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Death - High >>> §7/editmap sethigh death");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Death - High");
		}
		
		if(!Files.data.contains("High.damage")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Damage - High >>> §7/editmap sethigh damage");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Damage - High");
		}
		
		if(!Files.data.contains("Locations.villager.all")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking All - Villager >>> §7/editmap setvillager all");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking All - Villager");
		}
		
		if(!Files.data.contains("Locations.villager.cases")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Cases - Villager >>> §7/editmap setvillager cases");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Cases - Villager");
		}
		
		if(!Files.data.contains("Locations.villager.adminshop")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking AdminShop - Villager >>> §7/editmap setvillager adminshop");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking AdminShop - Villager");
		}
		
		if(!Files.data.contains("Locations.villager.dailyrewards")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Dailyrewards - Villager >>> §7/editmap setvillager dailyrewards");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Dailyrewards - Villager");
		}
		
		if(!Files.data.contains("Locations.farmworlds.normal1")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Normal1 - Farmworld >>> §7/editmap farmworld normal1");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Normal1 - Farmworld");
		}
		
		if(!Files.data.contains("Locations.farmworlds.normal2")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Normal2 - Farmworld >>> §7/editmap farmworld normal2");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Normal2 - Farmworld");
		}
		
		if(!Files.data.contains("Locations.farmworlds.nether")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking Nether - Farmworld >>> §7/editmap farmworld nether");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking Nether - Farmworld");
		}
		
		if(!Files.data.contains("Locations.farmworlds.end")) {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking End - Farmworld >>> §7/editmap farmworld end");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking End - Farmworld");
		}
		
		// Reports the state left by the connect call in onEnable; the ERROR line points the admin
		// to MySQL.yml in the plugin folder.
		if(MySQL.isConnected() == true) {
			Bukkit.getConsoleSender().sendMessage("§8[§2OK§8] Checking MySQL - Connection");
		}else {
			Bukkit.getConsoleSender().sendMessage("§8[§4ERROR§8] Checking MySQL - Connection >>> §7FAILED! Put in the right values (/plugins/SkyPvP/MySQL.yml)");
		}
		
		
		Bukkit.getConsoleSender().sendMessage(".");
		
	}
	/**
	 * registerVILLAGER must run first, because it adds SpawnVillager to the entity tables before
	 * spawnV is called for the keys all, adminshop, cases and dailyrewards. Each call builds a
	 * fresh Villager helper around this plugin.
	 */
	private void registerV() {
		registerVILLAGER();
		new Villager(this).spawnV("all");
		new Villager(this).spawnV("adminshop");
		new Villager(this).spawnV("cases");
		new Villager(this).spawnV("dailyrewards");
	}
	/**
	 * Each routine is a static, argument-free Files method, so whatever it creates is kept as
	 * state inside Files itself and not in this class.
	 */
	private void registerFiles() {
		Files.createDefaultsMySQL();
		Files.createchatfile();
		Files.createMESSAGESfile();
		Files.createinvfiles();
		Files.createdatafile();
		Files.createcasenormal();
		Files.createcaselegendary();
		Files.createadminshopfile();
		Files.createADMINSHOPweapons();
		Files.createADMINSHOPweapons2();
		Files.createPROTECTION1();
		Files.createPROTECTION2();
		Files.createPROTECTION3();
		Files.createPROTECTION4();
		Files.createtabfile();
		Files.createMAINfile();
		Files.createPREFIXfile();
		Files.createPARTICLEfile();
		Files.createFARMWORLDfile();
		Files.createRANKSfile();
		Files.createEVENTfile();
		Files.createRANKINGfile();
		Files.invStats();
		Files.invTrash();
	}

	/**
	 * getCommand returns null for a name not declared in the plugin's plugin.yml. Each name here
	 * must be listed there, or enabling stops with a NullPointerException at that line. Every
	 * executor receives this plugin.
	 */
	private void registerCOMMANDS() {
		getCommand("edit").setExecutor(new CMD_Edit(this));
		getCommand("editkit").setExecutor(new CMD_Editkit(this));
		getCommand("edititem").setExecutor(new CMD_Edititem(this));
		getCommand("kit").setExecutor(new CMD_Kit(this));
		getCommand("top").setExecutor(new CMD_Top(this));
		getCommand("stats").setExecutor(new CMD_Stats(this));
		getCommand("editmap").setExecutor(new CMD_Editmap(this));
		getCommand("wartungen").setExecutor(new CMD_Wartungen(this));
		getCommand("globalmute").setExecutor(new CMD_Globalmute(this));
		getCommand("cheat").setExecutor(new CMD_Cheat(this));
		getCommand("pay").setExecutor(new CMD_Pay(this));
		getCommand("ban").setExecutor(new CMD_Ban(this));
		getCommand("unban").setExecutor(new CMD_Unban(this));
		getCommand("mute").setExecutor(new CMD_Mute(this));
		getCommand("unmute").setExecutor(new CMD_Unmute(this));
		getCommand("banlist").setExecutor(new CMD_Banlist(this));
		getCommand("mutelist").setExecutor(new CMD_Mutelist(this));
		getCommand("blacklist").setExecutor(new CMD_Blacklist(this));
		// The report flow is split over three commands, report, select and back, each handled by
		// its own CMD_REPORT class.
		getCommand("report").setExecutor(new CMD_REPORT_execute(this));
		getCommand("select").setExecutor(new CMD_REPORT_select(this));
		getCommand("back").setExecutor(new CMD_REPORT_back(this));
		getCommand("check").setExecutor(new CMD_Check(this));
		getCommand("notify").setExecutor(new CMD_Notify(this));
		getCommand("event").setExecutor(new CMD_Event(this));
		getCommand("maxplayer").setExecutor(new CMD_Maxplayer(this));
		getCommand("ranks").setExecutor(new CMD_Ranks(this));
		getCommand("motd").setExecutor(new CMD_Motd(this));
		getCommand("vote").setExecutor(new CMD_Vote(this));
		getCommand("getvote").setExecutor(new CMD_Getvote(this));
		getCommand("kick").setExecutor(new CMD_Kick(this));
		getCommand("kickall").setExecutor(new CMD_Kickall(this));
		getCommand("broadcast").setExecutor(new CMD_Broadcast(this));
		getCommand("build").setExecutor(new CMD_Build(this));
		getCommand("cc").setExecutor(new CMD_Clearchat(this));
		getCommand("ec").setExecutor(new CMD_Enderchest(this));
		getCommand("feed").setExecutor(new CMD_Feed(this));
		getCommand("fly").setExecutor(new CMD_Fly(this));
		getCommand("heal").setExecutor(new CMD_Heal(this));
		getCommand("invsee").setExecutor(new CMD_Invsee(this));
		getCommand("gamemode").setExecutor(new CMD_Gamemode(this));
		getCommand("kill").setExecutor(new CMD_Kill(this));
		getCommand("msg").setExecutor(new CMD_Msg(this));
		getCommand("fix").setExecutor(new CMD_Fix(this));
		getCommand("skull").setExecutor(new CMD_Skull(this));
		getCommand("spawn").setExecutor(new CMD_Spawn(this));
		getCommand("speed").setExecutor(new CMD_Speed(this));
		getCommand("tc").setExecutor(new CMD_Teamchat(this));
		getCommand("time").setExecutor(new CMD_Time(this));
		getCommand("tp").setExecutor(new CMD_Tp(this));
		getCommand("tpall").setExecutor(new CMD_Tpall(this));
		getCommand("tphere").setExecutor(new CMD_Tphere(this));
		getCommand("ts").setExecutor(new CMD_Ts(this));
		getCommand("vanish").setExecutor(new CMD_Vanish(this));
		getCommand("shop").setExecutor(new CMD_Shop(this));
		getCommand("yt").setExecutor(new CMD_Yt(this));
		getCommand("wb").setExecutor(new CMD_Workbench(this));
		getCommand("help").setExecutor(new CMD_Help(this));
		getCommand("trash").setExecutor(new CMD_Trash(this));
		getCommand("clear").setExecutor(new CMD_Clear(this));
		getCommand("repair").setExecutor(new CMD_Repair(this));

	}

	/**
	 * Every listener is registered with this plugin as owner, so Bukkit unregisters them when the
	 * plugin is disabled.
	 */
	private void registerLISTENERS() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new LIS_Anticommands(this), this);
		pm.registerEvents(new LIS_Antievents(this), this);
		pm.registerEvents(new LIS_Build(this), this);
		pm.registerEvents(new LIS_Chat(this), this);
		pm.registerEvents(new LIS_Click(this), this);
		pm.registerEvents(new LIS_Join(this), this);
		pm.registerEvents(new LIS_Death(this), this);
		pm.registerEvents(new LIS_Respawn(this), this);
		pm.registerEvents(new LIS_Damage(this), this);
		pm.registerEvents(new LIS_Diehigh(this), this);
		pm.registerEvents(new LIS_Login(this), this);
		pm.registerEvents(new LIS_Entityinteract(this), this);
		// LIS_Particle is the only listener constructed without a reference to this plugin.
		pm.registerEvents(new LIS_Particle(), this);
		pm.registerEvents(new LIS_Quit(this), this);
		pm.registerEvents(new LIS_Freesign(this), this);
		pm.registerEvents(new LIS_Interact(this), this);
		pm.registerEvents(new LIS_ServerPing(this), this);
	}

	/**
	 * Uses reflection on the server's EntityTypes class. It fetches the declared static fields
	 * named d and f, opens them with setAccessible, and reads each with get(null) as a raw Map.
	 * SpawnVillager is then added to the first map with the value Villager and to the second with
	 * 120.
	 */
	private void registerVILLAGER() {
	
		try
		{
			Field d = EntityTypes.class.getDeclaredField("d");
			Field f = EntityTypes.class.getDeclaredField("f");
			d.setAccessible(true);
			f.setAccessible(true);
		
			((Map) d.get(null)).put(SpawnVillager.class, "Villager");
			((Map) f.get(null)).put(SpawnVillager.class, 120);
		}
		catch (Exception e)
		{
			// Any reflection failure, such as no field existing under one of those names, is
			// printed and swallowed, so registerV still goes on to call spawnV.
			e.printStackTrace();
		}
	}

	/**
	 * Registers defaults with addDefault and then writes them out. copyDefaults(true) copies only
	 * default paths absent from the loaded config, so values an admin has already changed in
	 * config.yml are kept.
	 */
	private void loadconfig() {
		// The defaults mix two colour notations. Raw § codes display as they are, while & codes
		// only become colours where the text is passed through a translation such as
		// ChatColor.translateAlternateColorCodes.
		getConfig().addDefault("messages.prefix",
				"§a§lSkyPvP §8× §7");
		getConfig().addDefault("messages.noPerm",
				"Du hast §cnicht §7die benötigte Berechtigung!");
		// %COMMAND%, like the other %...% tokens in these defaults, is stored as plain literal
		// text.
		getConfig().addDefault("messages.commandnotfound",
				"Der Befehl §8[ §e%COMMAND% §8] §7konnte nicht gefunden werden.");
		getConfig().addDefault("messages.fSyntax",
				"Falsche Zusammensetzung. Bitte probiere dies&8: &c/");
		getConfig().addDefault("messages.noCoins",
				"Du hast nicht genügend Coins. Dir fehlen noch §6%COINS% §7Coins.");
		getConfig().addDefault("messages.noPlayer",
				"Dieser Spieler exestiert &cnicht&7.");
		getConfig().addDefault("messages.notOnline",
				"Dieser Spieler is moment &cnicht&7 online.");
		
		getConfig().addDefault("statsinv",
				false);


		List<String> antiCommands = new ArrayList<>();
		antiCommands.add("pl");
		antiCommands.add("plugins");
		antiCommands.add("?");
		antiCommands.add("me");
		getConfig().addDefault("AntiCommands.list",
				antiCommands);
		
		getConfig().addDefault("Kills.killstreak.coins",
				10);
		getConfig().addDefault("Kills.player.elo",
				5);
		getConfig().addDefault("Kills.killer.elo",
				10);
		getConfig().addDefault("Kills.killer.coins",
				100);

		getConfig().addDefault("Tablist",
				true);

		getConfig().addDefault("Scoreboard.name",
				"&8× &3&lSkyPvP &8×");
		// Each scoreboard line begins with a different colour-code prefix, including &r, &0, &1,
		// &2 and &3 for the blank ones. As a result, no two lines are equal strings, even where
		// they look identical on screen.
		List<String> scoreboardLines = new ArrayList<>();
		scoreboardLines.add("&7&m--------------");
		scoreboardLines.add("&r");
		scoreboardLines.add("&f&aCoins&8&l:");
		scoreboardLines.add("&1&8» &f%COINS%");
		scoreboardLines.add("&0");
		scoreboardLines.add("&f&aTode&8&l:");
		scoreboardLines.add("&2&8» &f%DEATH%");
		scoreboardLines.add("&1");
		scoreboardLines.add("&f&aKills&8&l:");
		scoreboardLines.add("&3&8» &f%KILLS%");
		scoreboardLines.add("&2");
		scoreboardLines.add("&f&aRank&8&l:");
		scoreboardLines.add("&4&8» &f%RANKING%");
		scoreboardLines.add("&3");
		getConfig().addDefault("Scoreboard.list",
				scoreboardLines);

		getConfig().addDefault("Villager.names.all",
				"&8» &aHauptmenü");
		getConfig().addDefault("Villager.names.adminshop",
				"&8» &4Admin Shop");
		getConfig().addDefault("Villager.names.cases",
				"&8» &6Cases");
		getConfig().addDefault("Villager.names.dailyrewards",
				"&8» &bTägliche Belohnungen");

		getConfig().addDefault("Rankbooks.name",
				"&8» &aRang Buch &7- &f%RANK%");
		List<String> rankbookLore = new ArrayList<>();
		rankbookLore.add("&8&m--------------------");
		rankbookLore.add("&7Klicke auf das Buch, um den Gutschein");
		rankbookLore.add("&7einlösen zu können!");
		getConfig().addDefault("Rankbooks.lore",
				rankbookLore);

		// Twenty ascending streak counts from 3 up to 100; the gaps widen from 2 at the start to
		// 10 at the end.
		List<Integer> killstreaks = new ArrayList<>();
		killstreaks.add(3);
		killstreaks.add(5);
		killstreaks.add(7);
		killstreaks.add(9);
		killstreaks.add(11);
		killstreaks.add(15);
		killstreaks.add(17);
		killstreaks.add(21);
		killstreaks.add(24);
		killstreaks.add(27);
		killstreaks.add(30);
		killstreaks.add(35);
		killstreaks.add(40);
		killstreaks.add(45);
		killstreaks.add(50);
		killstreaks.add(60);
		killstreaks.add(70);
		killstreaks.add(80);
		killstreaks.add(90);
		killstreaks.add(100);
		getConfig().addDefault("Killstreak.list",
				killstreaks);
		
		// This key sits under "Tablist", which is also set to a plain boolean above.
		getConfig().addDefault("Tablist.enabled",
				true);
		
		// The embedded \n breaks split the header across several tablist lines, with empty lines
		// between the blocks.
		getConfig().addDefault("Tablist.header",
				"§8§m-[-------------[§a●§8§m]-------------]-\n\n§a§lSystem§7.§a§lde\n\n§2§lTeamSpeak§8 ┃ §ats§7.§aServer§7.§ade\n§7");
		getConfig().addDefault("Tablist.footer",
				"\n§aDein §2§lSkyPvP §aNetzwerk\n§8§m-[-------------[§a●§8§m]-------------]-");
		
		getConfig().addDefault("Titlesdesign.Join.head",
				"&eWillkommen&7,");
		getConfig().addDefault("Titlesdesign.Join.sub",
				"&6%NAME%");

		getConfig().addDefault("Titlesdesign.sub.design",
				"&8» ");
		getConfig().addDefault("Titlesdesign.sub.activated",
				"&aAktiviert");
		getConfig().addDefault("Titlesdesign.sub.deactivaded",
				"&cDeaktiviert");
		getConfig().addDefault("Titlesdesign.head.globalmute",
				"&7Globalmute");
		getConfig().addDefault("Titlesdesign.head.wartungen",
				"&7Wartungen");
		
		getConfig().addDefault("Cases.price.normal",
				200);
		getConfig().addDefault("Cases.price.legendary",
				500);
		
		// Rarity names are stored under the string paths 0 to 4 rather than as a YAML list.
		getConfig().addDefault("Cases.rarity.0",
				"&aCommon");
		getConfig().addDefault("Cases.rarity.1",
				"&eUnCommon");
		getConfig().addDefault("Cases.rarity.2",
				"&4Rare");
		getConfig().addDefault("Cases.rarity.3",
				"&5Epic");
		getConfig().addDefault("Cases.rarity.4",
				"&bLegendary");
		
		getConfig().addDefault("braodcaster.1",
				"&7NEW SYSTEM&7: &ePlugin-Studio");
		getConfig().addDefault("braodcaster.2",
				"&aHAPPY DAY");
		getConfig().addDefault("braodcaster.3",
				"&bHi, my name ist Jeff!");
		
		getConfig().addDefault("clearlag.time",
				"Alle Items werden in &e%TIME% &7entfernt!");
		getConfig().addDefault("clearlag.fin",
				"Alle Items wurden vom Boden entfernt!");
		
		// Motd.number defaults to 1, and the entries below are numbered 1 to 5 under Motd.list.
		getConfig().addDefault("Motd.number",
				1);

		getConfig().addDefault("Motd.list.1",
				"&aSkyPvP Server!");
		getConfig().addDefault("Motd.list.2",
				"&7Schöne Motd!");
		getConfig().addDefault("Motd.list.3",
				"&7Noch schönere Motd!");
		getConfig().addDefault("Motd.list.4",
				"&7keine Motd!");
		getConfig().addDefault("Motd.list.5",
				"&bBitte Motd eintragen!");
		
		getConfig().addDefault("Maxplayers.dynamic",
				false);
		
		getConfig().addDefault("Maxplayers.amount",
				100);
		
		// Default chat filter entries saved under Bannedwords.list: web prefixes and domain
		// endings, insulting words, advertising phrases and a run of exclamation marks.
		List<String> list = new ArrayList<>();
		list.add("https://");
		list.add("http://");
		list.add(".net");
		list.add(".de");
		list.add(".eu");
		list.add(".com");
		list.add("HH");
		list.add("Hitler");
		list.add("Nazi");
		list.add("Adolf");
		list.add("Hure");
		list.add("Scheiß");
		list.add("dumm");
		list.add("behinderter");
		list.add("kack");
		list.add("amk");
		list.add("Nutte");
		list.add("Hurensohn");
		list.add("Arsch");
		list.add("Wichser");
		list.add("Wixer");
		list.add("Wixxer");
		list.add("Kommt alle auf");
		// The Admin OP phrase appears in four spacings around the plus sign because each entry is
		// matched as its own literal string.
		list.add("Admin+OP");
		list.add("Admin+ OP");
		list.add("Admin +OP");
		list.add("Admin + OP");
		list.add("Ich hasse den Server");
		list.add("!!!!!!");
		getConfig().addDefault("Bannedwords.list",
				list);
		
		// Ban reasons are numbered from 1, each with a name, perm and time. Entries 1 and 4 share
		// the name Hacking but carry different perm and time values, so the number, not the name,
		// keeps them apart. Entry 4 uses -1 where the others use positive times.
		getConfig().addDefault("Banreasons.1.name",
				"Hacking");
		getConfig().addDefault("Banreasons.1.perm",
				"skypvp.ban.supp");
		getConfig().addDefault("Banreasons.1.time",
				2592000);

		getConfig().addDefault("Banreasons.2.name",
				"Teamming");
		getConfig().addDefault("Banreasons.2.perm",
				"skypvp.ban.supp");
		getConfig().addDefault("Banreasons.2.time",
				28800);
		
		getConfig().addDefault("Banreasons.3.name",
				"Beleidigung");
		getConfig().addDefault("Banreasons.3.perm",
				"skypvp.ban.map");
		getConfig().addDefault("Banreasons.3.time",
				18000);
		
		getConfig().addDefault("Banreasons.4.name",
				"Hacking");
		getConfig().addDefault("Banreasons.4.perm",
				"skypvp.ban.admin");
		getConfig().addDefault("Banreasons.4.time",
				-1);
		
		// Mute reasons use the same name, perm and time layout as the ban reasons, with the same
		// four time values in the same order.
		getConfig().addDefault("Mutereasons.1.name",
				"Beleidigung");
		getConfig().addDefault("Mutereasons.1.perm",
				"skypvp.mute.supp");
		getConfig().addDefault("Mutereasons.1.time",
				2592000);

		getConfig().addDefault("Mutereasons.2.name",
				"Provokation");
		getConfig().addDefault("Mutereasons.2.perm",
				"skypvp.mute.supp");
		getConfig().addDefault("Mutereasons.2.time",
				28800);
		
		getConfig().addDefault("Mutereasons.3.name",
				"Rassismus");
		getConfig().addDefault("Mutereasons.3.perm",
				"skypvp.mute.map");
		getConfig().addDefault("Mutereasons.3.time",
				18000);
		
		getConfig().addDefault("Mutereasons.4.name",
				"Hacking");
		getConfig().addDefault("Mutereasons.4.perm",
				"skypvp.mute.admin");
		getConfig().addDefault("Mutereasons.4.time",
				-1);
		
		// Must come after every addDefault call, since a default added after this point would not
		// be copied into the file written by saveConfig.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	/**
	 * Builds both helpers again on every enable, passing this plugin to each constructor.
	 */
	private void fetchclass() {
		this.Ccore = new Ccore(this);
		this.mysql = new MySQL(this);
	}

	/**
	 * Returns the Ccore built in fetchclass; it is null if called before onEnable has run
	 * fetchclass.
	 */
	public Ccore c() {
		return this.Ccore;
	}
	
	public MySQL mysql() {
		return this.mysql;
	}

	/**
	 * Static access to the enabled plugin; returns null before the first onEnable assigns m.
	 */
	public static Main getInstance() {
		return m;
	}

}
