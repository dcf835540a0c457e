/*
 * Builds and maintains the plugin's YAML configuration files. Each create method loads a file from
 * disk, registers default values with addDefault and writes the file back through saveFILE, which
 * adds every default still missing from the file and keeps values already there. Three
 * configurations (MySQL, messages, data) are loaded once into static fields when the class
 * initializes and are shared with the rest of the program; most others are loaded into locals and
 * dropped after saving. itemFILE is the common helper that lays out one inventory item as six
 * sibling keys. Several methods add to the same file (protection.yml, swords.yml), so each must
 * finish saving before the next one loads it.
 */
package net.selrerex.skypvp.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Apart from the constructor, every member is static, so all state lives at class level and
 * instances carry nothing of their own.
 */
public class Files {
	
	static Main plugin;

    /**
     * Stores the plugin in the static field, so every instance shares the value and each new
     * construction replaces it.
     */
    public Files(Main plugin) {
        Files.plugin = plugin;
    }
	
	
	/**
	 * Only builds a File object, resolved against the server's working directory under
	 * "plugins/SkyPvP-Base". That root differs from the "plugins/SkyPvP" folder the other files
	 * here use, and ".yml" is always appended. Example: getFile("kits", "Utils") gives
	 * plugins/SkyPvP-Base/Utils/kits.yml. Nothing is read or created on disk.
	 */
	public static File getFile(String file,String pfad) {
		return new File("plugins/SkyPvP-Base/"+pfad,file+".yml");

	}
	
	/**
	 * Static fields initialize in declaration order, so this File must stay declared above
	 * MySQLfile, whose initializer reads it.
	 */
	public static File MySQLf = new File("plugins/SkyPvP","MySQL.yml");
	/**
	 * Loaded when the class is first initialized. loadConfiguration yields an empty configuration
	 * when the file does not exist yet, so createDefaultsMySQL can fill it on a first start. Edits
	 * made to the file on disk later are not seen through this field unless it is reloaded.
	 */
	public static FileConfiguration MySQLfile = YamlConfiguration.loadConfiguration(MySQLf);
	
	/**
	 * Writes a configuration to disk after switching on copyDefaults, so save outputs every
	 * registered default that has no explicit value alongside the values already set, and keys an
	 * admin has edited keep their edited value. Failure does not propagate: an IOException is
	 * printed to standard output, the caller carries on with the in-memory configuration
	 * unchanged, and a failed write shows only in the console.
	 */
	public static void saveFILE(FileConfiguration file, File FILE) {
		
		// Without this flag, save would write only explicitly set values, and none of the
		// addDefault entries would reach the file.
		file.options().copyDefaults(true);
		
		try {
			file.save(FILE);
		} catch (IOException e) {
			System.out.println("ERROR: File does not exists!");
			
			System.out.println("ERROR: "+e.getMessage());	
		}
	}	
	/**
	 * Registers one inventory item as six keys under path: name, pos (the slot), id, subid, lore
	 * and enchant. Example: path "inv.items.deny" with pos 24 produces inv.items.deny.pos = 24,
	 * and the other five keys sit beside it. Because these are defaults, they never overwrite what
	 * is already in the file, so an admin's changes survive every run.
	 */
	private static void itemFILE(FileConfiguration file, String path , int pos, int id, int subid, String name,List<String> lore, Boolean enchanted) {
		
		file.addDefault(path+".name", name);
		file.addDefault(path+".pos", pos);
		file.addDefault(path+".id", id);
		file.addDefault(path+".subid", subid);
		file.addDefault(path+".lore", lore);
		file.addDefault(path+".enchant", enchanted);
		
	}
	
	
	
	
	/**
	 * Fills MySQL.yml with connection defaults (host, port, database, user, password) and saves
	 * it. A first start therefore produces an editable template, and a later start leaves the
	 * admin's values intact. The defaults go onto the shared MySQLfile instance, so readers of
	 * that field see them as well.
	 */
	public static void createDefaultsMySQL() {
		
		
		MySQLfile.addDefault("MySQL.Host", "localhost");
		MySQLfile.addDefault("MySQL.Port", 3306);
		MySQLfile.addDefault("MySQL.Database", "database");
		MySQLfile.addDefault("MySQL.User", "root");
		MySQLfile.addDefault("MySQL.Password", "Funpassword");
		
		
		
		
		saveFILE(MySQLfile, MySQLf);
		
	}
	
	
	/**
	 * Names the same location as the local File built inside createMESSAGESfile; both must change
	 * together if the file moves, or the defaults are saved somewhere messages was not loaded
	 * from.
	 */
	private static File MSG = new File("plugins/SkyPvP/", "messages.yml");
	/**
	 * Loaded once, when the class is initialized. createMESSAGESfile registers its defaults on this
	 * same instance, so once it has run every default reads through here, even on a first start.
	 */
	public static FileConfiguration messages = YamlConfiguration.loadConfiguration(MSG);
	
	/**
	 * Registers every chat message default on the shared messages instance and saves it. Texts
	 * keep their '&' color codes and %NAME% placeholders verbatim; nothing here translates or
	 * replaces them. Some strings embed '\n' so one value spans several lines, and a few use the
	 * section sign directly instead of '&'. The stats, yt and vote.list values are stored as YAML
	 * string lists, one line per element.
	 */
	public static void createMESSAGESfile() {
		
		File FILE = new File("plugins/SkyPvP/",  "messages.yml");
		// Using the shared instance rather than a freshly loaded one is what lets these defaults
		// be read through messages right after this call.
		FileConfiguration file = messages;

		file.addDefault("messages.kits.notpremium", "Du brauchst einen &6Premium Rang&7, um dies nutzen zu k\u00f6nnen.");
		file.addDefault("messages.kits.notkitnow", "Du kannst nur jede &ehalbe Stunde &7dein Premium Kit abrufen.");
		file.addDefault("messages.kits.premiumkit", "Du hast dein &6Premium Kit &7nun bekommen.");	
		// %LEVEL% is the only placeholder among the kit messages.
		file.addDefault("messages.kits.kitlevelup", "Du hast dein Kit upgegradet. Dein Kit ist jetzt auf Level &6%LEVEL%&7.");	
		
		// Uses %PLAYER% and %INTEGER%; the broken message adds %TARGET%, so each message has its
		// own set of placeholders.
		file.addDefault("messages.killstreak.msg", "Der Spieler &b%PLAYER% &7hat nun eine Killstreak von &6%INTEGER%&7.");
		file.addDefault("messages.killstreak.broken", "Der Spieler &b%TARGET% &7hat die Killstreak von &6%PLAYER%&7 (&6%INTEGER%&7) gebrochen.");	
		
		
		file.addDefault("messages.kills.player.killer", "Du wurdest von &a%PLAYER% &7get\u00f6tet &f(&d-%INTEGER% Elo&f)&7.");
		file.addDefault("messages.kills.player.normal", "Du bist gestorben.");
		// Carries both %INTEGER% and %INTEGER2% in one string, so the two numbers are told apart
		// only by that suffix.
		file.addDefault("messages.kills.killer", "&7Du hast &a%PLAYER% &7get\u00f6tet &f(&d%INTEGER% Elo&f) &f(&6%INTEGER2% Coins&7&f)&7.");
		
		file.addDefault("messages.join.firsttime", "Der Spieler &6%PLAYER% &7hat zum Ersten Mal den Server betreten &8(&c#%INTEGER%&8)");
		file.addDefault("messages.join.teammember", "Das Teammitglied &6%PLAYER% &7hat den Server betreten.");

		file.addDefault("messages.leave.teammember", "Das Teammitglied &6%PLAYER% &7hat den Server verlassen.");

		// The '\n' sequences are real line-break characters in the Java string, so YAML writes
		// this value over several lines.
		file.addDefault("messages.wartungen.dontallow", "&7 &m--------------&8[&a&lWartungen&8]&7&m--------------\n&7\n&r&7Der Wartungsmodus ist &a&laktiviert! \n  Bitte schaue sp\u00e4ter nochmals vorbei! \n");
		file.addDefault("messages.wartungen.enabled", "&7 &m--------------&8[&a&lWartungen&8]&7&m--------------\n&7\n&r&7Der Wartungsmodus wurde &a&laktiviert! \n \n");
		
		
		file.addDefault("messages.globalmute", "Der Globalmute ist &aaktiviert&7. Nur noch Teammitglieder k\u00f6nnen schreiben.");
		
		file.addDefault("messages.pay.overnull", "Der Betrag muss \u00fcber 0 sein!");
		file.addDefault("messages.pay.mustnumber", "Der Betrag muss eine Zahl sein!");
		file.addDefault("messages.pay.get", "Du hast von %PLAYER% &6%INTEGER% &7Coins bekommen.");
		file.addDefault("messages.pay.send", "Du hast %PLAYER% &6%INTEGER% &7Coins gegeben.");
		
		
		// %REASON%, %TIMEBANNED%, %TEAMMEMBER%, %DATE% and %TIME% are plain text in the stored
		// value and mean something only to code that substitutes them.
		file.addDefault("messages.banmessage", "&7&m--------------&8[&a&lBan System&8]&7&m-------------- \n&7\n&7Du wurdest vom Server gebannt. \n &7Grund&8: &a%REASON% \n \n &7Zeit&8: &a%TIMEBANNED%\n&7Von&8: &a%TEAMMEMBER% \n &7Gebannt am&8: &a%DATE% &7- &a%TIME%\n&7\n&7&m--------------&8[&a&lBan System&8]&7&m-------------- ");
		// Mixes '&' codes with section-sign codes written directly, and both forms are stored
		// exactly as typed.
		file.addDefault("messages.blacklistban", "&7&m--------------&8[&a&lBan System&8]&7&m-------------- \n\u00a7r\u00a77Du wurdest vom Server gebannt. \n \n&rBitte melde dich beim Support, \n\u00a7r\n&rda du noch nie auf dem Server gewesen warst.");
	
		file.addDefault("messages.mutemessage", "&7Du wurdest von &c%TEAMMEMBER% &7am &c%DATE% &7- &c%TIME% &7wegen &c%REASON% &7gemuted. Dauer: &c%TIMEMUTED%");
		
		
		file.addDefault("messages.report.thanks", "&7Vielen Dank f\u00fcr deinen Report. Ein Teammitglied wird sich darum k\u00fcmmern.");
		file.addDefault("messages.report.alreadyreport", "&7Dieser Spieler wurde bereits reportet.");
		file.addDefault("messages.report.acceptreport", "&7Der Report an &a%PLAYER% &7wird nun von einem Teammitglied \u00fcberarbeitet.");
		
				
		file.addDefault("messages.kick.msg", "&7&m--------------&8[&a&lKick&8]&7&m-------------- \n\u00a7r\u00a77Du wurdest vom Server gekickt. \n&r&7Grund&8: &a%REASON%");
		
		
		file.addDefault("messages.clearchat.player", "&7Dein Chat wurde geleert.");
		file.addDefault("messages.clearchat.global", "&7Der Chat wurde von &6%PLAYER% &7geleert.");
		
		file.addDefault("messages.enderchest", "&7Du kannst die Enderchest erst am Spawn \u00f6ffnen!");
		
		// The private-message formats carry %PLAYER% and %MESSAGE%; the arrow is a literal Unicode
		// character stored in the value.
		file.addDefault("messages.msg.sender", "&7Du &8\u279f &6%PLAYER%&8: &7%MESSAGE%");
		file.addDefault("messages.msg.target", "&7&6%PLAYER% &8\u279f &7Dir&8: &7%MESSAGE%");
		file.addDefault("messages.msg.norank", "&7Der Spieler &6%PLAYER% &7kann das MSG - Feature nicht benutzen, da er keinen Rang hat.");
	
		file.addDefault("messages.fix.tenseconds", "&7Du musst &610s &7warten, bevor du den Befehl wieder eingeben kannst.");
		file.addDefault("messages.fix.msg", "&7Du wurdest gefixt.");
		
		
		file.addDefault("messages.spawn.wait", "&7Bitte warte &63s&7, da du in der Todeszone bist.");
		file.addDefault("messages.spawn.cancel", "&7Du hast dich bewegt, deshalb wirst du nicht zum Spawn teleportiert!");
		file.addDefault("messages.spawn.alreadywait", "&7Du wartest bereits. Bitte habe etwas geduld.");
		
		
		file.addDefault("messages.antiwords", "&7Deine Nachricht wurde geblockt. Grund: \u00a7f%REASON%");
		
		
		file.addDefault("messages.ts", "&7Unser TeamSpeak\u00a78: \u00a7ats.mc-network.example");
		
		file.addDefault("messages.shop", "&7Unser Online-Store\u00a78: \u00a7ashop.mc-network.example");
		
		// Ends up under messages.report beside the other report keys even though it is added
		// later, because the order of calls does not affect the key tree.
		file.addDefault("messages.report.notyou", "&7Du kannst dich nicht selber reporten.");
		
		// Each element becomes one line of the stats output, with %KILLS%, %DEATH%, %KD%, %ELO%,
		// %COINS% and %RANKING% left as literal text.
		List<String> statsList = new ArrayList<>();
		statsList.add("Statistiken von &6%PLAYER%:");
		statsList.add("&7Kills: &c%KILLS%");
		statsList.add("&7Death: &c%DEATH%");
		statsList.add("&7K/D: &c%KD%");
		statsList.add("&7Elo: &c%ELO%");
		statsList.add("&7Coins: &c%COINS%");
		statsList.add("&7Ranking: &c%RANKING%");
		file.addDefault("messages.stats", statsList);
		
		
		List<String> ytList = new ArrayList<>();
		ytList.add("Kriterien f\u00fcr &5YouTuber:");
		ytList.add("&8- \u00a77100 Abos");
		ytList.add("&8- \u00a775 Videos");
		ytList.add("&8- \u00a771 Video von unserem Server");
		file.addDefault("messages.yt", ytList);
		
		
		
		
		// VOTELINK1 and VOTELINK2 are stored literally as part of the default list.
		List<String> voteList = new ArrayList<>();
		voteList.add("Voten kannst du hier:");
		voteList.add("&8> &7VOTELINK1");
		voteList.add("&8> &7VOTELINK2");
		file.addDefault("messages.vote.list", voteList);
		
		file.addDefault("messages.vote.msg", "&7Der Spieler &a%PLAYER% &7hat f\u00fcr uns gevotet und eine Case erhalten &8[&6/VOTE&8].");
		
		// Saves to the same path messages was loaded from, so the next start loads these defaults
		// back as real values.
		saveFILE(file, FILE);
		
	}
	
	/**
	 * Like MySQLf, it must stay declared above the configuration that loads from it.
	 */
	public static File DATA = new File("plugins/SkyPvP/",  "DATA.yml");
	/**
	 * Holds both the runtime switches (Wartungen, Globalmute) and saved locations. Unlike the
	 * other shared configurations, it is changed at runtime by addDATALocation, which uses set
	 * rather than addDefault.
	 */
	public static FileConfiguration data = YamlConfiguration.loadConfiguration(DATA);
	
	/**
	 * Stores a location as six sibling keys under path using set, so any earlier value at those
	 * keys is replaced, then saves the whole data file at once. Example: path "spawn" writes
	 * spawn.world, spawn.x, spawn.y, spawn.z, spawn.yaw and spawn.pitch. The location must have a
	 * world, because getWorld().getName() is called on it.
	 */
	public static void addDATALocation(Location loc, String path) {
		
		data.set(path+".world", loc.getWorld().getName());
		data.set(path+".x", loc.getX());
		data.set(path+".y", loc.getY());
		data.set(path+".z", loc.getZ());
		data.set(path+".yaw", loc.getYaw());
		data.set(path+".pitch", loc.getPitch());
		
		// Because it saves on every call, each stored location is on disk right away, and every
		// call rewrites all of DATA.yml, including defaults not yet written.
		saveFILE(data, DATA);
		
	}
	
	/**
	 * Reverses addDATALocation by reading the six keys under path and building a Location. Missing
	 * numeric keys read as 0.0. If no loaded world has the stored name, Bukkit.getWorld returns
	 * null and the Location is built with a null world.
	 */
	public static Location getDATAloc(String path) {
		
		String world= data.getString(path+".world");
		double x = data.getDouble(path+".x");
		double y = data.getDouble(path+".y");
		double z = data.getDouble(path+".z");
		// Read as a double and narrowed back to the float that Location takes for yaw and pitch.
		float yaw = (float) data.getDouble(path+".yaw");
		float pitch = (float) data.getDouble(path+".pitch");
		
		return new Location(Bukkit.getWorld(world),x,y,z,yaw,pitch);
		
	}
	/**
	 * Reads one raw string by joining path and info with no separator, so the caller supplies the
	 * dot: getDATAlocINFO("spawn", ".world") reads spawn.world. Returns null when the key is
	 * absent.
	 */
	public static String getDATAlocINFO(String path, String info) {
		
		return data.getString(path+info);
		
		
	}
	
	/**
	 * Registers the two runtime switches with false as their default and saves. addDefault never
	 * overrides, so a switch already turned on in the file stays on across restarts.
	 */
	public static void createdatafile() {
		
		data.addDefault("Wartungen", false);
		data.addDefault("Globalmute", false);
		
		saveFILE(data, DATA);
		
	}
	
	
	
	/**
	 * Writes the event configuration: countdown and start texts, a multi-line win announcement, a
	 * coin multiplier, a rank list and an item-event announcement. The file lives under Utils
	 * rather than Inventorys. The loaded configuration is local and is discarded after saving.
	 */
	public static void createEVENTfile() {
		
		File FILE = new File("plugins/SkyPvP/Utils",  "event.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		
		
		file.addDefault("event.message.countdown", "Das Event startet in &6%TIME%&7.");
		file.addDefault("event.message.startnow", "Das Event startet &6JETZT&7.");
		 
		List<String> winList = new ArrayList<>();
		winList.add("&7&m--------------&8[&a&l Event &8]&7&m--------------");
		// Empty strings become blank lines in the announcement; they are list elements, not
		// missing values.
		winList.add("");
		winList.add(" &8\u00bb &a%EVENTTYPE%");
		winList.add("");
		winList.add(" &8\u00bb &7Gewinner&8: &a%PLAYER%");
		winList.add(" &8\u00bb &7Gewinn&8: &a%WIN%");
		winList.add("");
		winList.add("&7&m--------------&8[&a&l Event &8]&7&m--------------");
		
		
		file.addDefault("event.message.win", winList);
		// Stored as a plain integer; this method does not define what it multiplies.
		file.addDefault("event.win.coinsmultiplier", 1000);
		List<String> exRanksList = new ArrayList<>();
		exRanksList.add("Hero");
		exRanksList.add("Ultra");
		exRanksList.add("Master");
		exRanksList.add("Titan");
		
		// The names are stored as given and are the same names used as display names for rank1 to
		// rank4 in createRANKSfile.
		file.addDefault("event.win.permissionsEXranks", exRanksList);
		
		List<String> itemsList = new ArrayList<>();
		itemsList.add("&7&m--------------&8[&a&l Event &8]&7&m--------------");
		itemsList.add("");
		itemsList.add(" &8\u00bb &aItem Event");
		itemsList.add("");
		itemsList.add(" &7Jeder Spieler hat nun ein legend\u00e4res");
		itemsList.add(" &7Item erhalten.");
		itemsList.add("");
		itemsList.add("&7&m--------------&8[&a&l Event &8]&7&m--------------");
		file.addDefault("event.win.items", itemsList);
		
		
		
		
		
		saveFILE(file, FILE);
		
	}
	
	
	/**
	 * Builds the rank-change confirmation menu: title, size, glass colors, three items (back,
	 * accept, deny) and two settings. The title holds %RANK%, and the command template holds
	 * %PLAYER% and %GROUP%; all three are stored unreplaced.
	 */
	public static void createRANKINGfile() {
		
		File FILE = new File("plugins/SkyPvP/Utils",  "ranking.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("inv.settings.name", "&8\u00bb &3Rank&8: &r%RANK%");
		// Chest inventory sizes are multiples of 9. A size of 45 gives slots 0 to 44, which covers
		// the slots 4, 20 and 24 used below.
		file.addDefault("inv.settings.size", 45);
		
		file.addDefault("inv.settings.glas.enabled", true);
		file.addDefault("inv.settings.glas.color.primary", 8);
		file.addDefault("inv.settings.glas.color.secondary", 5);
	
		// Each item gets its own empty lore list, which is written as an empty YAML sequence.
		List<String> lore0 = new ArrayList<>();
		
		itemFILE(file, "inv.items.back", 4, 340, 0, "&8\u00bb &aM\u00f6chtest du den Rang bekommen?", lore0, false);
		
		
		List<String> lore = new ArrayList<>();
		
		itemFILE(file, "inv.items.accept", 20, 388, 0, "&8\u00bb &aAusf\u00fchren", lore, false);
		
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(file, "inv.items.deny", 24, 331, 0, "&8\u00bb &cAbbrechen", lore1, false);
		
		
		// A command template with two placeholders, stored verbatim.
		file.addDefault("settings.command", "pex user %PLAYER% group set %GROUP%");
		file.addDefault("settings.kickmessage", "&7&m--------------&8[&a&lRang&8]&7&m--------------\n&7\n&r&7Neuer Rank&8: &f%RANK%");
		
		
		
		saveFILE(file, FILE);
		
	}
	
	
	
	/**
	 * Writes eight menu files one after another: kitmanager, top10, rewards, cases, executencase,
	 * executelcase, lootcase and freesigns, all in plugins/SkyPvP/Inventorys. Each block loads its
	 * own file, registers defaults and saves before the next block starts. A failed save of one
	 * file is only printed, and the remaining files are still written.
	 */
	public static void createinvfiles() {
		
		
		// Holds two menus in one file, maininv and previewinv, under separate top-level sections.
		File KIT = new File("plugins/SkyPvP/Inventorys",  "kitmanager.yml");
		FileConfiguration KITfile = YamlConfiguration.loadConfiguration(KIT);
		
		// Like the other menu titles here, it starts with a color code and a literal » character.
		KITfile.addDefault("maininv.settings.name", "&8\u00bb &3Kits");
		KITfile.addDefault("maininv.settings.size", 45);
		
		KITfile.addDefault("maininv.settings.glas.enabled", true);
		KITfile.addDefault("maininv.settings.glas.color.primary", 8);
		KITfile.addDefault("maininv.settings.glas.color.secondary", 5);
	
		List<String> lore = new ArrayList<>();
		
		itemFILE(KITfile, "maininv.items.header", 4, 307, 0, "&8\u00bb &aKits", lore, false);
		
		List<String> lore1 = new ArrayList<>();
		lore1.add("&8&m--------------------");
		lore1.add("&7Upgrade hier dein Kit!");
		lore1.add("&f[RECHTS CLICK] &7f\u00fcr Vorschau");
		lore1.add("&7Preis&8: &e%PRICE%");
		
		
		// The %PRICE% placeholder in this lore is the only price reference; no price value is
		// stored with it here.
		itemFILE(KITfile, "maininv.items.upgrade", 20, 2260, 0, "&8\u00bb &aUpgrade", lore1, false);
	
		List<String> lore2 = new ArrayList<>();
		lore2.add("&8&m--------------------");
		lore2.add("&7W\u00e4hle hier dein &6Premium Kit");
		lore2.add("&7aus (alle &e30min&7).");
		
		
		itemFILE(KITfile, "maininv.items.premium", 24, 402, 0, "&8\u00bb &aPremium Kit", lore2, false);
		
		
		// The preview menu gets no size key, unlike maininv, and adds a third glass color,
		// background.
		KITfile.addDefault("previewinv.settings.name", "&8\u00bb &3Preview");
		
		KITfile.addDefault("previewinv.settings.glas.enabled", true);
		KITfile.addDefault("previewinv.settings.glas.color.primary", 8);
		KITfile.addDefault("previewinv.settings.glas.color.secondary", 5);
		KITfile.addDefault("previewinv.settings.glas.color.background", 7);
	
		List<String> lore3 = new ArrayList<>();
		
		itemFILE(KITfile, "previewinv.items.header", 4, 307, 0, "&8\u00bb &aKit Preview", lore3, false);
		
		List<String> lore4 = new ArrayList<>();
		lore4.add("&8&m--------------------");
		lore4.add("&7Gehe zur\u00fcck zum Hauptmen\u00fc.");
		
		
		
		// Slot 0 is the top-left position of the menu.
		itemFILE(KITfile, "previewinv.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore4, false);
		
		
		
		saveFILE(KITfile, KIT);
		
		
		
		
		// The top-10 menu has 54 slots (six rows). Below, its skull entry has only a name and
		// lore, with no pos or id, unlike the header.
		File TOP = new File("plugins/SkyPvP/Inventorys",  "top10.yml");
		FileConfiguration TOPfile = YamlConfiguration.loadConfiguration(TOP);
			
		
		TOPfile.addDefault("top.settings.name", "&8\u00bb &3Top 10");
		TOPfile.addDefault("top.settings.size", 54);
		
		TOPfile.addDefault("top.settings.glas.enabled", true);
		TOPfile.addDefault("top.settings.glas.color.primary", 8);
		TOPfile.addDefault("top.settings.glas.color.secondary", 5);
		TOPfile.addDefault("top.settings.glas.color.background", 7);
	
		List<String> lore5 = new ArrayList<>();
		
		itemFILE(TOPfile, "top.items.header", 4, 276, 0, "&8\u00bb &aTop 10 Spieler", lore5, false);
		
		// %PLAYER% here and %ELO%, %DEATH% and %KILLS% in the lore below are per-skull
		// placeholders left unreplaced.
		TOPfile.addDefault("top.items.skull.name", "&8\u00bb &a%PLAYER%");
		
		List<String> lore6 = new ArrayList<>();
		lore6.add("&8&m--------------------");
		lore6.add("&7Elo\u00a78: \u00a7a%ELO%");
		lore6.add("&7Death\u00a78: \u00a7a%DEATH%");
		lore6.add("&7Kills\u00a78: \u00a7a%KILLS%");
		
		
		TOPfile.addDefault("top.items.skull.lore", lore6);
		
		
		
		
		saveFILE(TOPfile, TOP);
		
		
	
		
		// Daily reward menu. Each reward has variants under one parent (can and cannot, plus
		// premium for the premium rewards), and the variants of one reward share the same pos, so
		// they describe alternative looks for a single slot.
		File REWARD = new File("plugins/SkyPvP/Inventorys",  "rewards.yml");
		FileConfiguration REWfile = YamlConfiguration.loadConfiguration(REWARD);
		
		REWfile.addDefault("rewards.settings.name", "&8\u00bb &3Rewards");
		
		REWfile.addDefault("rewards.settings.glas.enabled", true);
		REWfile.addDefault("rewards.settings.glas.color.primary", 8);
		REWfile.addDefault("rewards.settings.glas.color.secondary", 5);
	
		List<String> lore7 = new ArrayList<>();
		
		itemFILE(REWfile, "rewards.items.header", 4, 266, 0, "&8\u00bb &6Daily Rewards", lore7, false);
		
	
		List<String> lore8 = new ArrayList<>();
		lore8.add("&8&m--------------------");
		lore8.add("&7Bekomme t\u00e4glich &e100 Coins&7.");
		
		
		// Slot 20 is shared by playercoins.can and playercoins.cannot; the two differ in id, name
		// and lore.
		itemFILE(REWfile, "rewards.items.playercoins.can", 20, 342, 0, "&8\u00bb &aT\u00e4gliche Coins", lore8, false);
		
		List<String> lore9 = new ArrayList<>();
		lore9.add("&8&m--------------------");
		lore9.add("&7Dies hast du schon eingel\u00f6st&7.");
		
		
		itemFILE(REWfile, "rewards.items.playercoins.cannot", 20, 328, 0, "&8\u00bb &cT\u00e4gliche Coins", lore9, false);
		
		List<String> lore10 = new ArrayList<>();
		lore10.add("&8&m--------------------");
		lore10.add("&7Bekomme t\u00e4glich eine &dCase&7.");
		
		
		itemFILE(REWfile, "rewards.items.playercase.can", 21, 342, 0, "&8\u00bb &aT\u00e4gliche Case", lore10, false);
		
		List<String> lore11 = new ArrayList<>();
		lore11.add("&8&m--------------------");
		lore11.add("&7Dies hast du schon eingel\u00f6st&7.");
		
	
		itemFILE(REWfile, "rewards.items.playercase.cannot", 21, 328, 0, "&8\u00bb &cT\u00e4gliche Case", lore11, false);
		
		
		List<String> lore12 = new ArrayList<>();
		lore12.add("&8&m--------------------");
		lore12.add("&7Bekomme t\u00e4glich &e300 Coins&7.");
		
		
		// Three variants sit at slot 23 (can, premium and cannot), each with its own name color
		// and lore.
		itemFILE(REWfile, "rewards.items.premiumcoins.can", 23, 342, 0, "&8\u00bb &6Premium Coins", lore12, false);
		
		List<String> lore13 = new ArrayList<>();
		lore13.add("&8&m--------------------");
		lore13.add("&7Du brauchst einen &6Premium Rang&7.");
		
		
		itemFILE(REWfile, "rewards.items.premiumcoins.premium", 23, 342, 0, "&8\u00bb &7Premium Coins", lore13, false);
		
		List<String> lore14 = new ArrayList<>();
		lore14.add("&8&m--------------------");
		lore14.add("&7Dies hast du schon eingel\u00f6st&7.");
		
		
		itemFILE(REWfile, "rewards.items.premiumcoins.cannot", 23, 328, 0, "&8\u00bb &ePremium Coins", lore14, false);
		
		List<String> lore15 = new ArrayList<>();
		lore15.add("&8&m--------------------");
		lore15.add("&7Bekomme t\u00e4glich eine &dCase&7.");
		
		
		itemFILE(REWfile, "rewards.items.premiumcase.can", 24, 342, 0, "&8\u00bb &6Premium Case", lore15, false);
		
		List<String> lore16 = new ArrayList<>();
		lore16.add("&8&m--------------------");
		lore16.add("&7Du brauchst einen &6Premium Rang&7.");
		
		
		itemFILE(REWfile, "rewards.items.premiumcase.premium", 24, 342, 0, "&8\u00bb &7Premium Case", lore16, false);
		
		List<String> lore17 = new ArrayList<>();
		lore17.add("&8&m--------------------");
		lore17.add("&7Dies hast du schon eingel\u00f6st&7.");
		
		
		itemFILE(REWfile, "rewards.items.premiumcase.cannot", 24, 328, 0, "&8\u00bb &ePremium Case", lore17, false);
		
		
		
		
		
		saveFILE(REWfile, REWARD);
		
		
		
		
		// Case menu. Several entries share pos 0 (back, normalcase, legendarycase). Slots 47, 49
		// and 51 lie in a sixth row although this file defines no size key, so a menu showing them
		// needs 54 slots.
		File CASE = new File("plugins/SkyPvP/Inventorys",  "cases.yml");
		FileConfiguration CASEfile = YamlConfiguration.loadConfiguration(CASE);
		
		CASEfile.addDefault("cases.settings.name", "&8\u00bb &3Lootboxen");
		
		CASEfile.addDefault("cases.settings.glas.enabled", true);
		CASEfile.addDefault("cases.settings.glas.color.primary", 8);
		CASEfile.addDefault("cases.settings.glas.color.secondary", 5);
	
		List<String> lore23 = new ArrayList<>();
		
		itemFILE(CASEfile, "cases.items.header", 4, 399, 0, "&8\u00bb &aCases", lore23, false);
		
		
		List<String> lore24 = new ArrayList<>();
		lore24.add("&8&m--------------------");
		lore24.add("&7Gehe zur\u00fcck zum Hauptmen\u00fc.");
		
		
		itemFILE(CASEfile, "cases.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore24, false);
		
		List<String> lore18 = new ArrayList<>();
		
		// With 9 slots per row, 47 is row 6, column 3; 49 is column 5, the center; and 51 is
		// column 7.
		itemFILE(CASEfile, "cases.items.normal", 47, 54, 0, "&8\u00bb &7Normale Lootboxen", lore18, false);
		
		
		List<String> lore19 = new ArrayList<>();
		
		
		itemFILE(CASEfile, "cases.items.legendary", 51, 130, 0, "&8\u00bb &dLegend\u00e4re Lootboxen", lore19, false);
		
		List<String> lore20 = new ArrayList<>();
		
		
		itemFILE(CASEfile, "cases.items.buycases", 49, 329, 0, "&8\u00bb &eKaufe Lootboxen", lore20, false);
		
		
		List<String> lore21 = new ArrayList<>();
		lore21.add("&8&m--------------------");
		lore21.add("&7\u00d6ffne dise &8normale Lootbox");
		lore21.add("&7und bekomme seltene Items!");
		
		
		itemFILE(CASEfile, "cases.items.normalcase", 0, 54, 0, "&8\u00bb &7Normale Lootbox", lore21, false);
		
		List<String> lore22 = new ArrayList<>();
		lore22.add("&8&m--------------------");
		lore22.add("&7\u00d6ffne dise &dlegend\u00e4re Lootbox");
		lore22.add("&7und bekomme legend\u00e4re Items!");
		
		
		itemFILE(CASEfile, "cases.items.legendarycase", 0, 130, 0, "&8\u00bb &dLegend\u00e4re Lootbox", lore22, false);
		
		
		List<String> lore25 = new ArrayList<>();
		lore25.add("&8&m--------------------");
		lore25.add("&7Kaufe hier eine &8normale Lootbox");
		// %INTEGER% sits in the price line and is not filled here.
		lore25.add("&7Preis&8: &e%INTEGER%");
		
		
		itemFILE(CASEfile, "cases.items.normalcasebuy", 20, 54, 0, "&8\u00bb &7Kaufe Normale Lootbox", lore25, false);
		
		List<String> lore26 = new ArrayList<>();
		lore26.add("&8&m--------------------");
		lore26.add("&7Kaufe hier eine &dlegend\u00e4re Lootbox");
		lore26.add("&7Preis&8: &e%INTEGER%");
		
		
		itemFILE(CASEfile, "cases.items.legendarycasebuy", 24, 130, 0, "&8\u00bb &dKaufe Legend\u00e4re Lootbox", lore26, false);
		
		
		List<String> lore27 = new ArrayList<>();
		lore27.add("&8&m--------------------");
		lore27.add("&cDu besitzt im Moment keine");
		lore27.add("&cCases dieser Art!");
		
		// The only item in createinvfiles with a non-zero subid (14); the value is stored as
		// given.
		itemFILE(CASEfile, "cases.items.nocases", 22, 160, 14, "&8\u00bb &cKeine Case :c", lore27, false);
		
		
		
		saveFILE(CASEfile, CASE);
	
		
		// executencase.yml and executelcase.yml share the same layout under different roots, ncase
		// and lcase, and only their titles differ.
		File EXCASE = new File("plugins/SkyPvP/Inventorys",  "executencase.yml");
		FileConfiguration EXCASEfile = YamlConfiguration.loadConfiguration(EXCASE);
		
		
	
		
		EXCASEfile.addDefault("ncase.settings.name", "&8\u00bb &3Normale Lootbox");
		
		EXCASEfile.addDefault("ncase.settings.glas.enabled", true);
		EXCASEfile.addDefault("ncase.settings.glas.color.primary", 8);
		EXCASEfile.addDefault("ncase.settings.glas.color.secondary", 5);
		EXCASEfile.addDefault("ncase.settings.glas.color.background", 7);
		
		List<String> lore28 = new ArrayList<>();
		
		itemFILE(EXCASEfile, "ncase.items.yourwin", 22, 154, 0, "&8\u00bb &aDein Gewinn:", lore28, false);
		
		
		List<String> lore29 = new ArrayList<>();
		
		itemFILE(EXCASEfile, "ncase.items.header", 4, 399, 0, "&8\u00bb &aCases", lore29, false);
		
		
		saveFILE(EXCASEfile, EXCASE);
		
		
		
		
		File EXCASE2 = new File("plugins/SkyPvP/Inventorys",  "executelcase.yml");
		FileConfiguration EXCASEfile2 = YamlConfiguration.loadConfiguration(EXCASE2);
		
	
		
		EXCASEfile2.addDefault("lcase.settings.name", "&8\u00bb &5Legend\u00e4re Lootbox");
		
		EXCASEfile2.addDefault("lcase.settings.glas.enabled", true);
		EXCASEfile2.addDefault("lcase.settings.glas.color.primary", 8);
		EXCASEfile2.addDefault("lcase.settings.glas.color.secondary", 5);
		EXCASEfile2.addDefault("lcase.settings.glas.color.background", 7);
		
		List<String> lore30 = new ArrayList<>();
		
		itemFILE(EXCASEfile2, "lcase.items.yourwin", 22, 154, 0, "&8\u00bb &aDein Gewinn:", lore30, false);
		
		
		List<String> lore31 = new ArrayList<>();
		
		itemFILE(EXCASEfile2, "lcase.items.header", 4, 399, 0, "&8\u00bb &aCases", lore31, false);
		
		
		saveFILE(EXCASEfile2, EXCASE2);
		
		
		
		
	
		
		// Holds only a title with %RARITY% and a single winning slot; no items are defined.
		File LOOT = new File("plugins/SkyPvP/Inventorys",  "lootcase.yml");
		FileConfiguration LOOTfile = YamlConfiguration.loadConfiguration(LOOT);
		
		
	
		
		LOOTfile.addDefault("wincase.settings.name", "&8\u00bb &3Dein Gewinn &f(%RARITY%&f)");
		// 22 is row 3, column 5, the center of a five-row grid.
		LOOTfile.addDefault("wincase.settings.winpos", 22);
		
		
		
		saveFILE(LOOTfile, LOOT);
		
		
		
		// Holds two sign design texts and a menu title; no items or glass settings.
		File FREESIGN = new File("plugins/SkyPvP/Inventorys",  "freesigns.yml");
		FileConfiguration FREESIGNfile = YamlConfiguration.loadConfiguration(FREESIGN);
		
		FREESIGNfile.addDefault("freesigns.design.name1", "&7[&fFreeSign&7]");
		FREESIGNfile.addDefault("freesigns.design.name4", "&7*Klick*");
		
		
		
		

		FREESIGNfile.addDefault("freesigns.inv.name", "&8\u00bb &3Freesigns");
		
		saveFILE(FREESIGNfile, FREESIGN);
		
		
		
		
		
		
		
	}
	
	/**
	 * Main menu with a header and five entries named for farm worlds, skyblock, ranks, prefixes
	 * and particles, placed in slots 19, 20, 22, 24 and 25 of the third row. No size key is set.
	 */
	public static void createMAINfile() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys",  "maininv.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("main.settings.name", "&8\u00bb &3Haupt Men\u00fc");
		file.addDefault("main.settings.glas.enabled", true);
		file.addDefault("main.settings.glas.color.primary", 8);
		file.addDefault("main.settings.glas.color.secondary", 5);
	
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(file, "main.items.header", 4, 399, 0, "&8\u00bb &aHaupt Men\u00fc", lore1, false);
		
		List<String> lore2 = new ArrayList<>();
		lore2.add("&8&m--------------------");
		lore2.add("&7Gelange hier zu den Farmwelten.");
		
		itemFILE(file, "main.items.farmworld", 19, 2, 0, "&8\u00bb &aFarmwelten", lore2, false);
		
		List<String> lore3 = new ArrayList<>();
		lore3.add("&8&m--------------------");
		lore3.add("&7Erstelle dir hier eine Insel.");
		
		itemFILE(file, "main.items.skyblock", 20, 111, 0, "&8\u00bb &aSkyBlock", lore3, false);
		
		List<String> lore4 = new ArrayList<>();
		lore4.add("&8&m--------------------");
		lore4.add("&7Sehe hier die R\u00e4nge an.");
		
		itemFILE(file, "main.items.ranks", 22, 396, 0, "&8\u00bb &aR\u00e4nge", lore4, false);
		
		List<String> lore6 = new ArrayList<>();
		lore6.add("&8&m--------------------");
		lore6.add("&7W\u00e4hle hier einen Chat-Prefix aus.");
		
		itemFILE(file, "main.items.prefix", 24, 421, 0, "&8\u00bb &aPrefixe", lore6, false);
		
		List<String> lore7 = new ArrayList<>();
		lore7.add("&8&m--------------------");
		lore7.add("&7W\u00e4hle hier Partikel aus.");
		
		itemFILE(file, "main.items.particle", 25, 175, 0, "&8\u00bb &aPartikel", lore7, false);
		
		saveFILE(file, FILE);
		
	}
	
	
	
	/**
	 * Farm world menu. Each destination entry gets the six itemFILE keys plus an enabled flag
	 * under the same path, so its block holds seven keys. Two entries use the same id (2) and
	 * differ only in name, lore and slot.
	 */
	public static void createFARMWORLDfile() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys",  "farmworlds.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("farmworlds.settings.name", "&8\u00bb &3Farmwelten");
		file.addDefault("farmworlds.settings.glas.enabled", true);
		file.addDefault("farmworlds.settings.glas.color.primary", 8);
		file.addDefault("farmworlds.settings.glas.color.secondary", 5);
	
		
		
		List<String> lore0 = new ArrayList<>();
		
		itemFILE(file, "farmworlds.items.header", 4, 399, 0, "&8\u00bb &aHaupt Men\u00fc", lore0, false);
		
		
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(file, "farmworlds.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore1, false);
		
	
		
		List<String> lore2 = new ArrayList<>();
		lore2.add("&8&m--------------------");
		lore2.add("&7Gehe hier zur &aFarmwelt 1&7.");
		
		itemFILE(file, "farmworlds.items.normal1", 19, 2, 0, "&8\u00bb &aFarmwelt 1", lore2, false);
		// Added after itemFILE so it nests beside name, pos, id and the rest, giving
		// farmworlds.items.normal1.enabled = true.
		file.addDefault("farmworlds.items.normal1.enabled", true);
		
		
		List<String> lore3 = new ArrayList<>();
		lore3.add("&8&m--------------------");
		lore3.add("&7Gehe hier zur &aFarmwelt 2&7.");
		
		
		itemFILE(file, "farmworlds.items.normal2", 21, 2, 0, "&8\u00bb &aFarmwelt 2", lore3, false);
		file.addDefault("farmworlds.items.normal2.enabled", true);
		
		List<String> lore4 = new ArrayList<>();
		lore4.add("&8&m--------------------");
		lore4.add("&7Gehe hier in den &cNether&7.");
		
		
		itemFILE(file, "farmworlds.items.nether", 23, 87, 0, "&8\u00bb &cNether-Farmwelt", lore4, false);
		file.addDefault("farmworlds.items.nether.enabled", true);
		
		List<String> lore5 = new ArrayList<>();
		lore5.add("&8&m--------------------");
		lore5.add("&7Gehe hier zum &6End&7.");
		
		
		itemFILE(file, "farmworlds.items.end", 25, 121, 0, "&8\u00bb &6End-Farmwelt", lore5, false);
		file.addDefault("farmworlds.items.end.enabled", true);
		
		
		
		
		
		saveFILE(file, FILE);
		
		
	}
	
	
/**
 * Rank menu with five rank items in slots 18, 20, 22, 24 and 26 of the third row. Each item has
 * enabled and link keys added beside its itemFILE block.
 */
public static void createRANKSfile() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys",  "ranks.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		
		file.addDefault("ranks.settings.name", "&8\u00bb &3R\u00e4nge");
		
		file.addDefault("ranks.settings.glas.enabled", true);
		file.addDefault("ranks.settings.glas.color.primary", 8);
		file.addDefault("ranks.settings.glas.color.secondary", 5);
		
		List<String> lore0 = new ArrayList<>();
		itemFILE(file, "ranks.items.header", 4, 399, 0, "&8\u00bb &aHaupt Men\u00fc", lore0, false);
		
		
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(file, "ranks.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore1, false);
		
		
		List<String> lore2 = new ArrayList<>();
		lore2.add("&8&m--------------------");
		lore2.add("&8- &6Premium Kit #1.");
		lore2.add("&8- &7T\u00fcrkiser Name.");
		lore2.add("&8- &7Hier Commands hinzuf\u00fcgen");
		
		
		itemFILE(file, "ranks.items.rank1", 18, 265, 0, "&8\u00bb &3Hero", lore2, false);
		file.addDefault("ranks.items.rank1.enabled", true);
		// Each link is a plain string default; once it is in the file, this method never replaces
		// an admin's change to it.
		file.addDefault("ranks.items.rank1.link", "https://vendor.example/shop/hero");
		
		
		List<String> lore3 = new ArrayList<>();
		lore3.add("&8&m--------------------");
		lore3.add("&8- &6Premium Kit #2.");
		lore3.add("&8- &7Rosa Name.");
		lore3.add("&8- &7Hier Commands hinzuf\u00fcgen");
	
		itemFILE(file, "ranks.items.rank2", 20, 266, 0, "&8\u00bb &dUltra", lore3, false);
		file.addDefault("ranks.items.rank2.enabled", true);
		file.addDefault("ranks.items.rank2.link", "https://vendor.example/shop/ultra");
		
		List<String> lore4 = new ArrayList<>();
		lore4.add("&8&m--------------------");
		lore4.add("&8- &6Premium Kit #3.");
		lore4.add("&8- &7Goldener Name.");
		lore4.add("&8- &7Hier Commands hinzuf\u00fcgen");
		
	
		itemFILE(file, "ranks.items.rank3", 22, 264, 0, "&8\u00bb &6Master", lore4, false);
		file.addDefault("ranks.items.rank3.enabled", true);
		file.addDefault("ranks.items.rank3.link", "https://vendor.example/shop/master");
		
		List<String> lore5 = new ArrayList<>();
		lore5.add("&8&m--------------------");
		lore5.add("&8- &6Premium Kit #4.");
		lore5.add("&8- &7Gelber Name.");
		lore5.add("&8- &7Hier Commands hinzuf\u00fcgen");
		
		
		itemFILE(file, "ranks.items.rank4", 24, 388, 0, "&8\u00bb &eTitan", lore5, false);
		file.addDefault("ranks.items.rank4.enabled", true);
		file.addDefault("ranks.items.rank4.link", "https://vendor.example/shop/titan");
		
		List<String> lore6 = new ArrayList<>();
		lore6.add("&8&m--------------------");
		lore6.add("&8- &6Premium Kit #5.");
		lore6.add("&8- &7T\u00fcrkiser Name.");
		lore6.add("&8- &7Hier Commands hinzuf\u00fcgen");
		
	
		
		itemFILE(file, "ranks.items.rank5", 26, 399, 0, "&8\u00bb &aLegende", lore6, false);
		file.addDefault("ranks.items.rank5.enabled", true);
		file.addDefault("ranks.items.rank5.link", "https://vendor.example/shop/legende");
		
		saveFILE(file, FILE);
		
		
		
		
	}
	/**
	 * Particle menu with a header, a back button, a shared layout for owned and unowned entries,
	 * and one content block per particle built from semicolon-separated records. In the layout,
	 * only the unowned state gets id and subid; the owned state gets only lore.
	 */
	public static void createPARTICLEfile() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys",  "particle.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("particle.settings.name", "&8\u00bb &3Partikel");
		
		file.addDefault("particle.settings.glas.enabled", true);
		file.addDefault("particle.settings.glas.color.primary", 8);
		file.addDefault("particle.settings.glas.color.secondary", 5);
		List<String> lore0 = new ArrayList<>();
		itemFILE(file, "particle.items.header", 4, 399, 0, "&8\u00bb &aHaupt Men\u00fc", lore0, false);
		
		
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(file, "particle.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore1, false);
		
		file.addDefault("particle.items.layout.name", "&8\u00bb %PARTICLE%");
		List<String> lore2 = new ArrayList<>();
		lore2.add("&8&m--------------------");
		lore2.add("&cNicht freigeschaltet.");
		lore2.add("&7Preis&8: &e%PRICE%");
		file.addDefault("particle.items.layout.nothave.lore", lore2);
		
		
		file.addDefault("particle.items.layout.nothave.id", 337);
		file.addDefault("particle.items.layout.nothave.subid", 0);
		
		List<String> lore3 = new ArrayList<>();
		lore3.add("&8&m--------------------");
		lore3.add("&aFreigeschaltet.");
		file.addDefault("particle.items.layout.have.lore", lore3);
		
		// Each record is key;displayName;id;subid;price. The key becomes a path segment, so it
		// must not contain '.' or ';', and the display name must not contain ';'.
		List<String> list = new ArrayList<>();
		list.add("Color;&aC&bl&co&du&ed;351;15;1000");
		
		list.add("Crit;&7Crit;272;0;1000");
		list.add("Firework;&cFeuerwerk;401;0;1000");
		list.add("Heart;&4Liebe;331;0;1000");
		list.add("InstantSpell;&fZauberspruch;373;16395;1000");
		list.add("Lava;&cLava;327;0;1000");
		list.add("Magic;&dMagie;384;0;1000");
		list.add("Note;&bMusic;25;0;1000");
		list.add("Potion;&9Potion;374;0;1000");
		list.add("Slime;&aSlime;341;0;1000");
		list.add("Snow;&fSchnee;332;0;1000");
		list.add("Villager;&6Villager;383;120;1000");
		list.add("Void;&8Void;263;1;1000");
		list.add("Water;&9Water;326;0;1000");
		
			
			// Splits each record and registers four keys under particle.content.<key>. Trace:
			// "Crit;&7Crit;272;0;1000" gives particle.content.Crit.name = "&7Crit", .id = 272,
			// .subid = 0 and .price = 1000. A non-numeric third, fourth or fifth field throws
			// NumberFormatException, and a record with fewer than five fields throws
			// ArrayIndexOutOfBoundsException; either one ends the method before saveFILE.
			for(int i=0; i<list.size(); i++) {
				String[] array = list.get(i).split(";");
				
				file.addDefault("particle.content."+array[0]+".name",array[1]);
				// Integer.valueOf makes the YAML store numbers rather than quoted strings.
				file.addDefault("particle.content."+array[0]+".id",Integer.valueOf(array[2]));
				file.addDefault("particle.content."+array[0]+".subid",Integer.valueOf(array[3]));
				file.addDefault("particle.content."+array[0]+".price",Integer.valueOf(array[4]));
				
				}
		
		
		
		
		saveFILE(file, FILE);
		
		
	}
	/**
	 * Prefix menu built on the same pattern as the particle menu, except that the owned state also
	 * gets id and subid, and entries are keyed by list position instead of by name.
	 */
	public static void createPREFIXfile() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys",  "prefix.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("prefix.settings.name", "&8\u00bb &3Prefixe");
		
		file.addDefault("prefix.settings.glas.enabled", true);
		file.addDefault("prefix.settings.glas.color.primary", 8);
		file.addDefault("prefix.settings.glas.color.secondary", 5);
		List<String> lore0 = new ArrayList<>();
		itemFILE(file, "prefix.items.header", 4, 399, 0, "&8\u00bb &aHaupt Men\u00fc", lore0, false);
		
		
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(file, "prefix.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore1, false);
		
		file.addDefault("prefix.items.layout.name", "&8\u00bb %PREFIX%");
		List<String> lore2 = new ArrayList<>();
		lore2.add("&8&m--------------------");
		lore2.add("&cNicht freigeschaltet.");
		lore2.add("&7Preis&8: &e%PRICE%");
		file.addDefault("prefix.items.layout.nothave.lore", lore2);
		
		
		file.addDefault("prefix.items.layout.nothave.id", 337);
		file.addDefault("prefix.items.layout.nothave.subid", 0);
		
		List<String> lore3 = new ArrayList<>();
		lore3.add("&8&m--------------------");
		lore3.add("&aFreigeschaltet.");
		lore3.add("&7Klicken, zum ausw\u00e4hlen.");
		file.addDefault("prefix.items.layout.have.lore", lore3);
		
		file.addDefault("prefix.items.layout.have.id",421 );
		file.addDefault("prefix.items.layout.have.subid", 0);
		
		// Records are format;price;name, and the format holds %PLAYER% and %MESSAGE%; no field may
		// contain ';'. List order sets the numeric keys. The case reward lists name prefixes 0, 1
		// and 2 with the same names as the first three records here, so reordering or inserting
		// here shifts which prefix those rewards point to.
		List<String> list = new ArrayList<>();
		list.add("&cKiller &7\u2022 &c%PLAYER% &7\u00bb &f%MESSAGE%;1000;&cKiller");
		
		list.add("&3BodyGuard &7\u2022 &3%PLAYER% &7\u00bb &f%MESSAGE%;1000;&3BodyGuard");	
		list.add("&8Phantom &7\u2022 &8%PLAYER% &7\u00bb &f%MESSAGE%;1000;&8Phantom");
		list.add("&fSkyKing &7\u2022 &f%PLAYER% &7\u00bb &f%MESSAGE%;1000;&fSkyKing");	
		list.add("&7Reaper &7\u2022 &7%PLAYER% &7\u00bb &f%MESSAGE%;1000;&7Reaper");	
		list.add("&bGod &7\u2022 &b%PLAYER% &7\u00bb &f%MESSAGE%;1000;&bGod");	
		list.add("&eExecute &7\u2022 &e%PLAYER% &7\u00bb &f%MESSAGE%;1000;&eExecute");	
		list.add("&dExtreme &7\u2022 &d%PLAYER% &7\u00bb &f%MESSAGE%;1000;&dExtreme");	
		list.add("&3Beast &7\u2022 &3%PLAYER% &7\u00bb &f%MESSAGE%;1000;&3Beast");	
		list.add("&aPixel &7\u2022 &a%PLAYER% &7\u00bb &f%MESSAGE%;1000;&aPixel");	
		list.add("&5Dragon &7\u2022 &5%PLAYER% &7\u00bb &f%MESSAGE%;1000;&5Dragon");	
		list.add("&bUltimate &7\u2022 &b%PLAYER% &7\u00bb &f%MESSAGE%;1000;&bUltimate");	
		list.add("&6Phoenix &7\u2022 &6%PLAYER% &7\u00bb &f%MESSAGE%;1000;&6Phoenix");	
		list.add("&9Boss &7\u2022 &9%PLAYER% &7\u00bb &f%MESSAGE%;1000;&9Boss");	
		
			
			
			// The loop index is the key, so the 14 records become prefix.content.0 through
			// prefix.content.13. Trace: the first record gives prefix.content.0.price = 1000 and
			// prefix.content.0.name = "&cKiller", with its full chat format under .format.
			for(int i=0; i<list.size(); i++) {
				String[] array = list.get(i).split(";");
				
				file.addDefault("prefix.content."+i+".format",array[0]);
				file.addDefault("prefix.content."+i+".price",Integer.valueOf(array[1]));
				file.addDefault("prefix.content."+i+".name",array[2]);
				
				}
			
		
		saveFILE(file, FILE);
		
		
	}
	
	
	/**
	 * Writes the admin shop main menu and six category files: blocks, food, mobeggs, utils,
	 * potions and ores. Every category uses the same sell.<index> layout with id, amount and
	 * price, where id is an "id:subid" string kept unparsed. The swords and protection files are
	 * written by separate methods below.
	 */
	public static void createadminshopfile() {
		
		File MAIN = new File("plugins/SkyPvP/Inventorys/AdminShop",  "main.yml");
		FileConfiguration MAINfile = YamlConfiguration.loadConfiguration(MAIN);
		
		
		// Uses the root key main, as maininv.yml does, but the two are separate files, so their
		// keys do not collide.
		MAINfile.addDefault("main.settings.name", "&8\u00bb &3Admin Shop");
		MAINfile.addDefault("main.settings.glas.enabled", true);
		MAINfile.addDefault("main.settings.glas.color.primary", 8);
		MAINfile.addDefault("main.settings.glas.color.secondary", 5);
	
		List<String> lore = new ArrayList<>();
		itemFILE(MAINfile, "main.items.header", 4, 371, 0, "&8\u00bb &6Admin Shop", lore, false);
		
		List<String> lore1 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.back", 0, 262, 0, "&8\u00bb &cZur\u00fcck", lore1, false);
		
		
		List<String> lore2 = new ArrayList<>();
		
		// These category entries sit in a nested inv section, one level deeper than header and
		// back.
		itemFILE(MAINfile, "main.items.inv.swords", 19, 276, 0, "&8\u00bb &aSchwerter", lore2, false);
		
		List<String> lore3 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.protection", 21, 311, 0, "&8\u00bb &aR\u00fcstung", lore3, false);
		
		List<String> lore4 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.blocks", 23, 2, 0, "&8\u00bb &aBl\u00f6cke", lore4, false);
		
		List<String> lore5 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.food", 25, 297, 0, "&8\u00bb &aFood", lore5, false);
		
		List<String> lore6 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.potions", 28, 373, 0, "&8\u00bb &aTr\u00e4nke", lore6, false);
		
		List<String> lore7 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.mobeggs", 30, 383, 51, "&8\u00bb &aSpawneggs", lore7, false);
		
		List<String> lore8 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.utils", 32, 280, 0, "&8\u00bb &aUtils", lore8, false);
		
		List<String> lore9 = new ArrayList<>();
		
		itemFILE(MAINfile, "main.items.inv.ores", 34, 399, 0, "&8\u00bb &aSeltene Erze", lore9, false);
		
		saveFILE(MAINfile, MAIN);
		
		
		File BLOCKS = new File("plugins/SkyPvP/Inventorys/AdminShop",  "blocks.yml");
		FileConfiguration BLOCKSfile = YamlConfiguration.loadConfiguration(BLOCKS);
		
		BLOCKSfile.addDefault("settings.name", "&8\u00bb &3Bl\u00f6cke");
		
		// Each "id:subid" string is stored as is; nothing here splits it into numbers.
		List<String> ilist = new ArrayList<>();
		
		ilist.add("1:0");
		ilist.add("1:1");
		ilist.add("1:3");
		ilist.add("1:5");
		ilist.add("2:0");
		ilist.add("3:0");
		ilist.add("4:0");
		ilist.add("12:0");
		ilist.add("12:1");
		ilist.add("13:0");
		ilist.add("17:0");
		ilist.add("17:1");
		ilist.add("17:2");
		ilist.add("17:3");
		ilist.add("20:0");
		ilist.add("24:0");
		ilist.add("35:0");
		ilist.add("48:0");
		ilist.add("45:0");
		ilist.add("49:0");
		ilist.add("80:0");
		ilist.add("82:0");
		ilist.add("121:0");
		ilist.add("162:0");
		ilist.add("162:1");
		ilist.add("79:0");
		ilist.add("97:2");
		ilist.add("179:0");
		
		// Index-keyed: the 28 entries become sell.0 to sell.27, each with amount 1 and price 1.
		// Reordering this list renumbers the defaults, but a file already written keeps its old
		// entries, because addDefault never replaces existing values.
		for(int i=0; i<ilist.size(); i++) {
			BLOCKSfile.addDefault("sell."+i+".id", ilist.get(i));
			BLOCKSfile.addDefault("sell."+i+".amount", 1);
			BLOCKSfile.addDefault("sell."+i+".price", 1);
		}
		
		saveFILE(BLOCKSfile, BLOCKS);
		
		
		File FOOD = new File("plugins/SkyPvP/Inventorys/AdminShop",  "food.yml");
		FileConfiguration FOODfile = YamlConfiguration.loadConfiguration(FOOD);
		
		FOODfile.addDefault("settings.name", "&8\u00bb &3Food");
		
		List<String> ilist1 = new ArrayList<>();
		
		ilist1.add("260:0");
		ilist1.add("282:0");
		ilist1.add("297:0");
		ilist1.add("320:0");
		ilist1.add("349:1");
		ilist1.add("350:1");
		ilist1.add("357:0");
		ilist1.add("360:0");
		ilist1.add("364:0");
		ilist1.add("366:0");
		ilist1.add("391:0");
		ilist1.add("392:0");
		ilist1.add("393:0");
		ilist1.add("400:0");
		ilist1.add("412:0");
		ilist1.add("413:0");
		ilist1.add("424:0");
		ilist1.add("322:0");
		ilist1.add("322:1");
		ilist1.add("351:3");
		ilist1.add("295:0");
		ilist1.add("296:0");
		ilist1.add("338:0");
		ilist1.add("344:0");
		ilist1.add("361:0");
		ilist1.add("362:0");
		
		
		// The 26 food entries become sell.0 to sell.25, each priced at 100.
		for(int i=0; i<ilist1.size(); i++) {
			FOODfile.addDefault("sell."+i+".id", ilist1.get(i));
			FOODfile.addDefault("sell."+i+".amount", 1);
			FOODfile.addDefault("sell."+i+".price", 100);
		}
		
		saveFILE(FOODfile, FOOD);
		
		
		
		File MOBEGGS = new File("plugins/SkyPvP/Inventorys/AdminShop",  "mobeggs.yml");
		FileConfiguration MOBEGGSfile = YamlConfiguration.loadConfiguration(MOBEGGS);
		
		
		MOBEGGSfile.addDefault("settings.name", "&8\u00bb &3Spawneggs");
		
		List<String> ilist2 = new ArrayList<>();


		// Mob egg records carry a third field, a display name, so the stored id string has three
		// colon-separated parts, for example "383:50:Creeper".
		ilist2.add("383:50:Creeper");
		ilist2.add("383:51:Skelett");
		ilist2.add("383:52:Spinne");
		ilist2.add("383:54:Zombie");
		ilist2.add("383:55:Slime");
		ilist2.add("383:56:Ghast");
		ilist2.add("383:57:Pigman");
		ilist2.add("383:58:Enderman");
		ilist2.add("383:59:H\u00f6hlenspinne");
		ilist2.add("383:60:Silberfisch");
		ilist2.add("383:61:Blaze");
		ilist2.add("383:62:Cube");
		ilist2.add("383:65:Bat");
		ilist2.add("383:66:Witch");
		ilist2.add("383:67:Endermite");
		ilist2.add("383:68:W\u00e4chter");
		ilist2.add("383:90:Schwein");
		ilist2.add("383:91:Schaf");
		ilist2.add("383:92:Kuh");
		ilist2.add("383:93:Huhn");
		ilist2.add("383:94:Tintenfisch");
		ilist2.add("383:95:Wolf");
		ilist2.add("383:96:Pilzkuh");
		ilist2.add("383:98:Katze");
		ilist2.add("383:100:Pferd");
		ilist2.add("383:101:Hase");
		ilist2.add("383:120:Dorfbewohner");
		
		// Stores the full record as id and also splits it on ':' to copy the third part into name:
		// "383:50:Creeper" gives sell.0.id = "383:50:Creeper", sell.0.name = "Creeper" and price
		// 1000. Every record needs three parts, or array[2] throws.
		for(int i=0; i<ilist2.size(); i++) {
			MOBEGGSfile.addDefault("sell."+i+".id", ilist2.get(i));
			MOBEGGSfile.addDefault("sell."+i+".amount", 1);
			MOBEGGSfile.addDefault("sell."+i+".price", 1000);
			String[] array = ilist2.get(i).split(":");
			
			MOBEGGSfile.addDefault("sell."+i+".name", array [2]);
		}
		
		saveFILE(MOBEGGSfile, MOBEGGS);
		
		
		
		
		
		File UTILS = new File("plugins/SkyPvP/Inventorys/AdminShop",  "utils.yml");
		FileConfiguration UTILSfile = YamlConfiguration.loadConfiguration(UTILS);
		
		UTILSfile.addDefault("settings.name", "&8\u00bb &3N\u00fctzliches");
		
		List<String> ilist3 = new ArrayList<>();
		
		ilist3.add("280:0");
		ilist3.add("281:0");
		ilist3.add("287:0");
		ilist3.add("288:0");
		ilist3.add("289:0");
		ilist3.add("348:0");
		ilist3.add("318:0");
		ilist3.add("334:0");
		ilist3.add("336:0");
		ilist3.add("337:0");
		ilist3.add("351:0");
		ilist3.add("369:0");
		ilist3.add("372:0");
		ilist3.add("405:0");
		ilist3.add("409:0");
		ilist3.add("410:0");
		ilist3.add("415:0");
		ilist3.add("377:0");
		ilist3.add("417:0");
		ilist3.add("418:0");
		ilist3.add("419:0");
		ilist3.add("378:0");
		ilist3.add("414:0");
		ilist3.add("374:0");
		ilist3.add("332:0");
		ilist3.add("339:0");
		ilist3.add("325:0");
		ilist3.add("376:0");
		
		
		// The 28 utility entries become sell.0 to sell.27, each priced at 100.
		for(int i=0; i<ilist3.size(); i++) {
			UTILSfile.addDefault("sell."+i+".id", ilist3.get(i));
			UTILSfile.addDefault("sell."+i+".amount", 1);
			UTILSfile.addDefault("sell."+i+".price", 100);
		}
		
		saveFILE(UTILSfile, UTILS);
		
		
		
		
		File POTIONS = new File("plugins/SkyPvP/Inventorys/AdminShop",  "potions.yml");
		FileConfiguration POTIONSfile = YamlConfiguration.loadConfiguration(POTIONS);
		
		POTIONSfile.addDefault("settings.name", "&8\u00bb &3Tr\u00e4nke");
		
		List<String> ilist4 = new ArrayList<>();
		ilist4.add("373:8257");
		ilist4.add("373:8258");
		ilist4.add("373:8259");
		ilist4.add("373:8267");
		ilist4.add("373:8229");
		ilist4.add("373:8262");
		ilist4.add("373:8265");
		ilist4.add("373:16456");
		ilist4.add("373:16461");
		ilist4.add("373:16428");
		ilist4.add("373:16452");
		ilist4.add("373:16458");
		
		// The 12 potion entries become sell.0 to sell.11, each priced at 200; their subids are
		// part of the id string, as elsewhere.
		for(int i=0; i<ilist4.size(); i++) {
			POTIONSfile.addDefault("sell."+i+".id", ilist4.get(i));
			POTIONSfile.addDefault("sell."+i+".amount", 1);
			POTIONSfile.addDefault("sell."+i+".price", 200);
		}
		
		saveFILE(POTIONSfile, POTIONS);
		
		
		File ORES = new File("plugins/SkyPvP/Inventorys/AdminShop",  "ores.yml");
		FileConfiguration ORESfile = YamlConfiguration.loadConfiguration(ORES);
		
		ORESfile.addDefault("settings.name", "&8\u00bb &3Seltene Erze");
		
		List<String> ilist5 = new ArrayList<>();
		
		ilist5.add("331:0");
		ilist5.add("263:0");
		ilist5.add("264:0");
		ilist5.add("265:0");
		ilist5.add("266:0");
		ilist5.add("388:0");
		ilist5.add("399:0");
		ilist5.add("406:0");
		ilist5.add("384:0");
		
		// The 9 entries become sell.0 to sell.8, each priced at 200.
		for(int i=0; i<ilist5.size(); i++) {
			ORESfile.addDefault("sell."+i+".id", ilist5.get(i));
			ORESfile.addDefault("sell."+i+".amount", 1);
			ORESfile.addDefault("sell."+i+".price", 200);
		}
		
		saveFILE(ORESfile, ORES);
		
		
		
		
		
		
		
		
		
	}
	
	
		
	/**
	 * First of four methods that each add one armor package to protection.yml; this one also sets
	 * the title and adds package sell.1. Each method loads the file from disk, adds its own sell.N
	 * keys and saves, so they must run one after another. Their keys differ, so running all four
	 * in any order leaves the same combined file.
	 */
	public static void createPROTECTION1() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop",  "protection.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
	
		file.addDefault("settings.name", "&8\u00bb &3R\u00fcstung");
		
		// A list of ItemStacks is stored as the package content; Bukkit serializes each stack with
		// its metadata into the YAML.
		List<ItemStack> list = new ArrayList<>();
		
		// getItemMeta hands back meta that reaches the stack only through setItemMeta; without
		// that call the saved armor would carry no enchantments.
		ItemStack item01 = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta meta01 = item01.getItemMeta();
		// Passing true as the third argument lets the level exceed the enchantment's normal
		// maximum, which level 10 here relies on.
		meta01.addEnchant(Enchantment.DURABILITY, 10, true);
		meta01.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		
		item01.setItemMeta(meta01);
		list.add(item01);
		
		ItemStack item02 = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta meta02 = item02.getItemMeta();
		meta02.addEnchant(Enchantment.DURABILITY, 10, true);
		meta02.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		
		item02.setItemMeta(meta02);
		list.add(item02);
		
		ItemStack item03 = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemMeta meta03 = item03.getItemMeta();
		meta03.addEnchant(Enchantment.DURABILITY, 10, true);
		meta03.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		
		item03.setItemMeta(meta03);
		list.add(item03);
		
		ItemStack item04 = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta meta04 = item04.getItemMeta();
		meta04.addEnchant(Enchantment.DURABILITY, 10, true);
		meta04.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
		
		item04.setItemMeta(meta04);
		list.add(item04);
		
		// "sell."+1 concatenates to "sell.1"; packages are numbered from 1, unlike the zero-based
		// lists in createadminshopfile.
		file.addDefault("sell."+1+".price", 200);
		
		file.addDefault("sell."+1+".content", list);
		
		
		List<String> lore = new ArrayList<>();
		lore.add("\u00a78\u00a7m--------------------");
		// The price in the lore is fixed text and must be edited together with sell.1.price,
		// because nothing links the two.
		lore.add("\u00a78\u00bb \u00a77Preis\u00a78: \u00a7f200");
		
		// The shop button sits under sell.1.item, beside price and content, in slot 19.
		itemFILE(file, "sell."+1+".item", 19, 339, 0, "&8\u00bb &aR\u00fcstungs-Packet \u00a77S", lore, false);
		
		
		
		
		saveFILE(file, FILE);
		
	}
	
	/**
	 * Package sell.2: price 400, slot 21, protection level 2, and the boots gain fall protection.
	 * Leaves settings.name to createPROTECTION1.
	 */
	public static void createPROTECTION2() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop",  "protection.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		
		List<ItemStack> list = new ArrayList<>();
		
		ItemStack item01 = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta meta01 = item01.getItemMeta();
		meta01.addEnchant(Enchantment.DURABILITY, 10, true);
		meta01.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		
		item01.setItemMeta(meta01);
		list.add(item01);
		
		ItemStack item02 = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta meta02 = item02.getItemMeta();
		meta02.addEnchant(Enchantment.DURABILITY, 10, true);
		meta02.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		
		item02.setItemMeta(meta02);
		list.add(item02);
		
		ItemStack item03 = new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemMeta meta03 = item03.getItemMeta();
		meta03.addEnchant(Enchantment.DURABILITY, 10, true);
		meta03.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		
		item03.setItemMeta(meta03);
		list.add(item03);
		
		ItemStack item04 = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta meta04 = item04.getItemMeta();
		meta04.addEnchant(Enchantment.DURABILITY, 10, true);
		meta04.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
		// Only the boots carry this extra enchantment in packages 2 to 4, at levels 1, 2 and 4.
		meta04.addEnchant(Enchantment.PROTECTION_FALL, 1, true);
		
		item04.setItemMeta(meta04);
		list.add(item04);
		
		
		
		file.addDefault("sell."+2+".price", 400);
		
		file.addDefault("sell."+2+".content", list);
		
		
		List<String> lore = new ArrayList<>();
		lore.add("\u00a78\u00a7m--------------------");
		lore.add("\u00a78\u00bb \u00a77Preis\u00a78: \u00a7f400");
		
		itemFILE(file, "sell."+2+".item", 21, 339, 0, "&8\u00bb &aR\u00fcstungs-Packet \u00a77M", lore, false);
		
		
		
		
		saveFILE(file, FILE);
	}
		
		
		
	
	
	/**
	 * Package sell.3: price 750, slot 23, protection level 3, and fall protection 2 on the boots.
	 */
	public static void createPROTECTION3() {
				
				File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop",  "protection.yml");
				FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
				
				
				List<ItemStack> list = new ArrayList<>();
				
				ItemStack item01 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta meta01 = item01.getItemMeta();
				meta01.addEnchant(Enchantment.DURABILITY, 10, true);
				meta01.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				
				item01.setItemMeta(meta01);
				list.add(item01);
				
				ItemStack item02 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta meta02 = item02.getItemMeta();
				meta02.addEnchant(Enchantment.DURABILITY, 10, true);
				meta02.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				
				item02.setItemMeta(meta02);
				list.add(item02);
				
				ItemStack item03 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta meta03 = item03.getItemMeta();
				meta03.addEnchant(Enchantment.DURABILITY, 10, true);
				meta03.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				
				item03.setItemMeta(meta03);
				list.add(item03);
				
				ItemStack item04 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta meta04 = item04.getItemMeta();
				meta04.addEnchant(Enchantment.DURABILITY, 10, true);
				meta04.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				meta04.addEnchant(Enchantment.PROTECTION_FALL, 2, true);
				
				item04.setItemMeta(meta04);
				list.add(item04);
				
				
				
				file.addDefault("sell."+3+".price", 750);
				
				file.addDefault("sell."+3+".content", list);
				
				
				List<String> lore = new ArrayList<>();
				lore.add("\u00a78\u00a7m--------------------");
				lore.add("\u00a78\u00bb \u00a77Preis\u00a78: \u00a7f750");
				
				itemFILE(file, "sell."+3+".item", 23, 339, 0, "&8\u00bb &aR\u00fcstungs-Packet \u00a77L", lore, false);
				
				
				
				
				saveFILE(file, FILE);
	}
	/**
	 * Package sell.4: price 1000, slot 25, protection level 5, and fall protection 4 on the boots.
	 * Slots 19, 21, 23 and 25 space the four packages evenly across one row.
	 */
	public static void createPROTECTION4() {
			
			File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop",  "protection.yml");
			FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
			
			List<ItemStack> list = new ArrayList<>();
			
			ItemStack item01 = new ItemStack(Material.DIAMOND_HELMET);
			ItemMeta meta01 = item01.getItemMeta();
			meta01.addEnchant(Enchantment.DURABILITY, 10, true);
			meta01.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			
			item01.setItemMeta(meta01);
			list.add(item01);
			
			ItemStack item02 = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta meta02 = item02.getItemMeta();
			meta02.addEnchant(Enchantment.DURABILITY, 10, true);
			meta02.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			
			item02.setItemMeta(meta02);
			list.add(item02);
			
			ItemStack item03 = new ItemStack(Material.DIAMOND_LEGGINGS);
			ItemMeta meta03 = item03.getItemMeta();
			meta03.addEnchant(Enchantment.DURABILITY, 10, true);
			meta03.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			
			item03.setItemMeta(meta03);
			list.add(item03);
			
			ItemStack item04 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta meta04 = item04.getItemMeta();
			meta04.addEnchant(Enchantment.DURABILITY, 10, true);
			meta04.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			meta04.addEnchant(Enchantment.PROTECTION_FALL, 4, true);
			
			item04.setItemMeta(meta04);
			list.add(item04);
			
			
			
			file.addDefault("sell."+4+".price", 1000);
			
			file.addDefault("sell."+4+".content", list);
			
			
			List<String> lore = new ArrayList<>();
			lore.add("\u00a78\u00a7m--------------------");
			lore.add("\u00a78\u00bb \u00a77Preis\u00a78: \u00a7f1000");
			
			itemFILE(file, "sell."+4+".item", 25, 339, 0, "&8\u00bb &aR\u00fcstungs-Packet \u00a77XL", lore, false);
			
			
			
			
			saveFILE(file, FILE);
		
	}
		
		
	/**
	 * Writes swords.yml with the title and fourteen entries: seven enchanted swords at sell.0 to
	 * sell.6 and seven enchanted tools at sell.7 to sell.13. Unlike protection.yml, each content
	 * value is a single ItemStack rather than a list. createADMINSHOPweapons2 continues the
	 * numbering at 14 in the same file.
	 */
	public static void createADMINSHOPweapons() {
				
				File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop",  "swords.yml");
				FileConfiguration FILEfile = YamlConfiguration.loadConfiguration(FILE);
				
				FILEfile.addDefault("settings.name", "&8\u00bb &3Schwerter");
				
				List<ItemStack> ilist = new ArrayList<>();
				
				ItemStack item001 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm001 = item001.getItemMeta();
				itemm001.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm001.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				item001.setItemMeta(itemm001);
				
				ItemStack item002 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm002 = item002.getItemMeta();
				itemm002.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm002.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				itemm002.addEnchant(Enchantment.KNOCKBACK, 1, true);
				item002.setItemMeta(itemm002);
				
				
				ItemStack item003 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm003 = item003.getItemMeta();
				itemm003.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm003.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
				itemm003.addEnchant(Enchantment.KNOCKBACK, 1, true);
				item003.setItemMeta(itemm003);
				
				ItemStack item004 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm004 = item004.getItemMeta();
				itemm004.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm004.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
				itemm004.addEnchant(Enchantment.KNOCKBACK, 1, true);
				item004.setItemMeta(itemm004);
				
				
				ItemStack item005 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm005 = item005.getItemMeta();
				itemm005.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm005.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
				itemm005.addEnchant(Enchantment.KNOCKBACK, 2, true);
				item005.setItemMeta(itemm005);
				
				
				ItemStack item006 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm006 = item006.getItemMeta();
				itemm006.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm006.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
				itemm006.addEnchant(Enchantment.KNOCKBACK, 2, true);
				item006.setItemMeta(itemm006);
				
				
				ItemStack item007 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta itemm007 = item007.getItemMeta();
				itemm007.addEnchant(Enchantment.DURABILITY, 10, true);
				itemm007.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
				itemm007.addEnchant(Enchantment.KNOCKBACK, 3, true);
				item007.setItemMeta(itemm007);
				
				// Insertion order sets the keys, so item001 becomes sell.0 and item007 becomes
				// sell.6.
				ilist.add(item001);
				ilist.add(item002);
				ilist.add(item003);
				ilist.add(item004);
				ilist.add(item005);
				ilist.add(item006);
				ilist.add(item007);
				
				for(int i=0; i<ilist.size(); i++) {
					
					
					// The price grows by 100 per step: index 0 costs 100 and index 6 costs 700.
					FILEfile.addDefault("sell."+i+".price", (i+1)*100);
					
					FILEfile.addDefault("sell."+i+".content", ilist.get(i));
					
					
				}
				
				
				List<ItemStack> ulist = new ArrayList<>();
				
				ItemStack uitem001 = new ItemStack(Material.DIAMOND_PICKAXE);
				ItemMeta uitemm001 = uitem001.getItemMeta();
				uitemm001.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm001.addEnchant(Enchantment.DIG_SPEED, 3, true);
				uitem001.setItemMeta(uitemm001);
				
				ItemStack uitem002 = new ItemStack(Material.DIAMOND_PICKAXE);
				ItemMeta uitemm002 = uitem002.getItemMeta();
				uitemm002.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm002.addEnchant(Enchantment.DIG_SPEED, 2, true);
				uitemm002.addEnchant(Enchantment.SILK_TOUCH, 1, true);
				uitem002.setItemMeta(uitemm002);
				
				
				ItemStack uitem003 = new ItemStack(Material.DIAMOND_SPADE);
				ItemMeta uitemm003 = uitem003.getItemMeta();
				uitemm003.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm003.addEnchant(Enchantment.DIG_SPEED, 3, true);
				uitem003.setItemMeta(uitemm003);
				
				ItemStack uitem004 = new ItemStack(Material.DIAMOND_SPADE);
				ItemMeta uitemm004 = uitem004.getItemMeta();
				uitemm004.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm004.addEnchant(Enchantment.DIG_SPEED, 2, true);
				uitemm004.addEnchant(Enchantment.SILK_TOUCH, 1, true);
				uitem004.setItemMeta(uitemm004);
				
				
				ItemStack uitem005 = new ItemStack(Material.DIAMOND_AXE);
				ItemMeta uitemm005 = uitem005.getItemMeta();
				uitemm005.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm005.addEnchant(Enchantment.DIG_SPEED, 3, true);
				uitem005.setItemMeta(uitemm005);
				
				
				ItemStack uitem006 = new ItemStack(Material.DIAMOND_AXE);
				ItemMeta uitemm006 = uitem006.getItemMeta();
				uitemm006.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm006.addEnchant(Enchantment.DIG_SPEED, 2, true);
				uitemm006.addEnchant(Enchantment.SILK_TOUCH, 1, true);
				uitem006.setItemMeta(uitemm006);
				
				
				ItemStack uitem007 = new ItemStack(Material.DIAMOND_HOE);
				ItemMeta uitemm007 = uitem007.getItemMeta();
				uitemm007.addEnchant(Enchantment.DURABILITY, 10, true);
				uitemm007.addEnchant(Enchantment.DIG_SPEED, 3, true);
				uitem007.setItemMeta(uitemm007);
				
				ulist.add(uitem001);
				ulist.add(uitem002);
				ulist.add(uitem003);
				ulist.add(uitem004);
				ulist.add(uitem005);
				ulist.add(uitem006);
				ulist.add(uitem007);
				
				for(int i=0; i<ulist.size(); i++) {
					
					
					// The offset of 7 continues after the sword entries, so tools take sell.7 to
					// sell.13 at a flat 200. Without the offset, these addDefault calls would
					// replace the sword defaults at sell.0 to sell.6.
					FILEfile.addDefault("sell."+(i+7)+".price", 200);
					
					FILEfile.addDefault("sell."+(i+7)+".content", ulist.get(i));
					
					
				}
				saveFILE(FILEfile, FILE);
		
	}
	/**
	 * Adds bows, arrows and utility items to swords.yml at sell.14 to sell.27. It reloads the file
	 * first, so it keeps whatever createADMINSHOPweapons saved, and it sets no title.
	 */
	public static void createADMINSHOPweapons2() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys/AdminShop",  "swords.yml");
		FileConfiguration FILEfile = YamlConfiguration.loadConfiguration(FILE);
		
				
		List<ItemStack> ilist = new ArrayList<>();
		
		ItemStack item001 = new ItemStack(Material.BOW);
		ItemMeta itemm001 = item001.getItemMeta();
		itemm001.addEnchant(Enchantment.DURABILITY, 10, true);
		itemm001.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		item001.setItemMeta(itemm001);
		
		ItemStack item002 = new ItemStack(Material.BOW);
		ItemMeta itemm002 = item002.getItemMeta();
		itemm002.addEnchant(Enchantment.DURABILITY, 10, true);
		itemm002.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		itemm002.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		item002.setItemMeta(itemm002);
		
		
		ItemStack item003 = new ItemStack(Material.BOW);
		ItemMeta itemm003 = item003.getItemMeta();
		itemm003.addEnchant(Enchantment.DURABILITY, 10, true);
		itemm003.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
		itemm003.addEnchant(Enchantment.ARROW_FIRE, 1, true);
		item003.setItemMeta(itemm003);
		
		ItemStack item004 = new ItemStack(Material.BOW);
		ItemMeta itemm004 = item004.getItemMeta();
		itemm004.addEnchant(Enchantment.DURABILITY, 10, true);
		itemm004.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
		itemm004.addEnchant(Enchantment.ARROW_FIRE, 2, true);
		item004.setItemMeta(itemm004);
		
		
		ItemStack item005 = new ItemStack(Material.BOW);
		ItemMeta itemm005 = item005.getItemMeta();
		itemm005.addEnchant(Enchantment.DURABILITY, 10, true);
		itemm005.addEnchant(Enchantment.ARROW_DAMAGE, 4, true);
		itemm005.addEnchant(Enchantment.ARROW_FIRE, 2, true);
		item005.setItemMeta(itemm005);
		
		
		ItemStack item006 = new ItemStack(Material.BOW);
		ItemMeta itemm006 = item006.getItemMeta();
		itemm006.addEnchant(Enchantment.DURABILITY, 10, true);
		itemm006.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
		itemm006.addEnchant(Enchantment.ARROW_FIRE, 2, true);
		itemm006.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		item006.setItemMeta(itemm006);
		
		
		ItemStack item007 = new ItemStack(Material.ARROW);
		// The only stack here with an amount above one; the 16 is saved as part of the serialized
		// stack.
		item007.setAmount(16);
		
		ilist.add(item001);
		ilist.add(item002);
		ilist.add(item003);
		ilist.add(item004);
		ilist.add(item005);
		ilist.add(item006);
		ilist.add(item007);
		
		for(int i=0; i<ilist.size(); i++) {
			
			
			// The price restarts at 100 for this range: sell.14 costs 100, and the arrows at
			// sell.20 cost 700.
			FILEfile.addDefault("sell."+(i+14)+".price", (i+1)*100);
			
			FILEfile.addDefault("sell."+(i+14)+".content", ilist.get(i));
			
			
		}
		
		
		List<ItemStack> ulist = new ArrayList<>();
		
		// These stacks have no meta changes and the default amount, so they serialize as bare
		// items.
		ItemStack uitem001 = new ItemStack(Material.COMPASS);
		
		ItemStack uitem002 = new ItemStack(Material.FISHING_ROD);
		
		ItemStack uitem003 = new ItemStack(Material.LEASH);
		
		ItemStack uitem004 = new ItemStack(Material.SHEARS);
		
		ItemStack uitem005 = new ItemStack(Material.NAME_TAG);
		
		
		ItemStack uitem006 = new ItemStack(Material.WATCH);
		
		
		ItemStack uitem007 = new ItemStack(Material.FLINT_AND_STEEL);
	
		ulist.add(uitem001);
		ulist.add(uitem002);
		ulist.add(uitem003);
		ulist.add(uitem004);
		ulist.add(uitem005);
		ulist.add(uitem006);
		ulist.add(uitem007);
		
		for(int i=0; i<ulist.size(); i++) {
			
			
			// The offset of 21 continues after the bow range, giving sell.21 to sell.27 at 200
			// each.
			FILEfile.addDefault("sell."+(i+21)+".price", 200);
			
			FILEfile.addDefault("sell."+(i+21)+".content", ulist.get(i));
			
			
		}
		saveFILE(FILEfile, FILE);
		
	}
		
		
	/**
	 * Writes the normal case reward table as one string list under List.list. Each record starts
	 * with a type word that sets how many fields follow, for example coins;amount;rarity,
	 * case;kind;count;rarity, id;id;subid;rarity, prefix;index;name;rarity or nothing;rarity, and
	 * the rarity is always the last field. Duplicate records, such as the two nothing entries, are
	 * kept, because this is a list.
	 */
	public static void createcasenormal() {
			
			File FILE = new File("plugins/SkyPvP/Utils/", "normalcase.yml");
			FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
			
			ArrayList<String> list = new ArrayList<>();
			
			// Coin records give an amount and then the rarity, as in coins;1000;RARITY.legendary.
			list.add("coins;100;RARITY.uncommon");
			list.add("coins;200;RARITY.rare");
			list.add("coins;300;RARITY.epic");
			list.add("coins;1000;RARITY.legendary");
			// Case records carry a kind and a count before the rarity, so
			// case;normal;2;RARITY.rare has four fields.
			list.add("case;normal;2;RARITY.rare");
			list.add("case;legendary;1;RARITY.epic");
			list.add("elo;10;RARITY.common");
			list.add("elo;20;RARITY.uncommon");
			list.add("elo;50;RARITY.rare");
			list.add("elo;100;RARITY.epic");
			list.add("elo;200;RARITY.legendary");
			list.add("id;264;0;RARITY.rare");
			list.add("rank;Hero;RARITY.epic");
			// The particle keys here (Color, Firework, Lava) and the prefix indices 0 to 2 match
			// the keys written by createPARTICLEfile and createPREFIXfile; renaming either side
			// breaks the match.
			list.add("particle;Color;&aC&bl&co&du&ed;RARITY.uncommon");
			list.add("particle;Firework;&cFeuerwerk;RARITY.rare");
			list.add("particle;Lava;&cLava;RARITY.epic");
			list.add("prefix;0;&cKiller;RARITY.epic");
			list.add("prefix;1;&3BodyGuard;RARITY.epic");
			list.add("prefix;2;&8Phantom;RARITY.epic");
			list.add("nothing;RARITY.nothing");
			list.add("nothing;RARITY.nothing");
			
			// Stored as a single default, so a list an admin edits in the file replaces this whole
			// list rather than merging with it.
			file.addDefault("List.list", list);
			saveFILE(file, FILE);
			
		}

	/**
	 * Writes the same records as the normal case to legendarycase.yml; the two files are
	 * independent, so editing one leaves the other unchanged.
	 */
	public static void createcaselegendary() {
		
		File FILE = new File("plugins/SkyPvP/Utils/", "legendarycase.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
	
		
		ArrayList<String> list = new ArrayList<>();
		

		list.add("coins;100;RARITY.uncommon");
		list.add("coins;200;RARITY.rare");
		list.add("coins;300;RARITY.epic");
		list.add("coins;1000;RARITY.legendary");
		list.add("case;normal;2;RARITY.rare");
		list.add("case;legendary;1;RARITY.epic");
		list.add("elo;10;RARITY.common");
		list.add("elo;20;RARITY.uncommon");
		list.add("elo;50;RARITY.rare");
		list.add("elo;100;RARITY.epic");
		list.add("elo;200;RARITY.legendary");
		list.add("id;264;0;RARITY.rare");
		list.add("rank;Hero;RARITY.epic");
		list.add("particle;Color;&aC&bl&co&du&ed;RARITY.uncommon");
		list.add("particle;Firework;&cFeuerwerk;RARITY.rare");
		list.add("particle;Lava;&cLava;RARITY.epic");
		list.add("prefix;0;&cKiller;RARITY.epic");
		list.add("prefix;1;&3BodyGuard;RARITY.epic");
		list.add("prefix;2;&8Phantom;RARITY.epic");
		list.add("nothing;RARITY.nothing");
		list.add("nothing;RARITY.nothing");
		
		file.addDefault("List.list", list);
		saveFILE(file, FILE);
		
	}
		
	
		
		
	
	/**
	 * Writes the chat format file: two note keys, two switches, seven numbered formats each with a
	 * permission, and a default format. Here 7 holds the highest rank and 1 the lowest, the
	 * reverse of the numbering in createtabfile.
	 */
	public static void createchatfile() {
		
		File FILE = new File("plugins/SkyPvP/Utils/", "chat.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
			
		// "#1" and "#2" are ordinary keys with text values; YAML quotes them because a bare '#'
		// would start a comment.
		file.addDefault("#1", "You can create up to 30 diffrent Ranks. Just Copy and Paste one of our templates and change the number (1-30), design and permission.");
		file.addDefault("#2", "If you have questions, go to our Help-Site: https://vendor.example/help/skypvp.");
		
		file.addDefault("settings.enabled", true);
		file.addDefault("settings.sound", true);
		
		
		
		
		
		// Each format takes %PLAYER% and %MESSAGE%, and each perm is a plain permission string
		// stored beside it.
		file.addDefault("7.format", "&4&lOwner &7\u2022 &4%PLAYER% &7\u00bb &f%MESSAGE%");
		file.addDefault("7.perm", "chat.owner");
		
		
		file.addDefault("6.format", "&4&lAdmin &7\u2022 &4%PLAYER% &7\u00bb &f%MESSAGE%");
		file.addDefault("6.perm", "chat.admin");
		
		
		file.addDefault("5.format", "&c&lMod &7\u2022 &c%PLAYER% &7\u00bb &f%MESSAGE%");
		file.addDefault("5.perm", "chat.mod");
		
		
		
		// From here on the formats use the section sign directly instead of '&'; both forms are
		// stored as typed.
		file.addDefault("4.format", "\u00a72\u00a7lSupp \u00a77\u2022 \u00a72%PLAYER% \u00a77\u00bb \u00a7f%MESSAGE%");
		file.addDefault("4.perm", "chat.supp");
		
		
		file.addDefault("3.format", "\u00a7d\u00a7lTitan \u00a77\u2022 \u00a7d%PLAYER% \u00a77\u00bb \u00a7f%MESSAGE%");
		file.addDefault("3.perm", "chat.premium3");
		
		
		file.addDefault("2.format", "\u00a73\u00a7lHero \u00a77\u2022 \u00a73%PLAYER% \u00a77\u00bb \u00a7f%MESSAGE%");
		file.addDefault("2.perm", "chat.premium2");
		
		
		file.addDefault("1.format", "\u00a7d\u00a7lUltra \u00a77\u2022 \u00a7d%PLAYER% \u00a77\u00bb \u00a7f%MESSAGE%");
		file.addDefault("1.perm", "chat.premium1");
		
		
		
		
		
		// The fallback format has no perm key.
		file.addDefault("default.format", "\u00a7a%PLAYER% \u00a77\u00bb \u00a7f%MESSAGE%");
		
		
		saveFILE(file, FILE);
		
	}
	/**
	 * Stats menu with 45 slots and five items in slots 18 to 26 of the third row, each name
	 * carrying %VALUE%.
	 */
	public static void invStats() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys", "stats.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("stats.settings.name", "&8\u00bb &3Stats");
		file.addDefault("stats.settings.size", 45);
		
		file.addDefault("stats.settings.glas.enabled", true);
		file.addDefault("stats.settings.glas.color.primary", 8);
		file.addDefault("stats.settings.glas.color.secondary", 5);
		
		
		// One empty list serves as lore for all five items; it is not modified after creation
		// here.
		List<String> lore = new ArrayList<>();
		itemFILE(file, "stats.items.death", 18, 311, 0, "&8\u00bb &7Tode&8: &a%VALUE%", lore, false);
		
		itemFILE(file, "stats.items.kills", 20, 331, 0, "&8\u00bb &7Kills&8: &a%VALUE%", lore, false);
		
		// The elo item is the only one in this menu with a non-zero subid.
		itemFILE(file, "stats.items.elo", 22, 351, 13, "&8\u00bb &7Elo&8: &a%VALUE%", lore, false);
		
		itemFILE(file, "stats.items.kd", 24, 319, 0, "&8\u00bb &7KD&8: &a%VALUE%", lore, false);
		
		itemFILE(file, "stats.items.ranking", 26, 147, 0, "&8\u00bb &7Rank&8: &a%VALUE%", lore, false);
		
		
		saveFILE(file, FILE);
		
	}
	/**
	 * The trash menu gets only a title; no size or items are set.
	 */
	public static void invTrash() {
		
		File FILE = new File("plugins/SkyPvP/Inventorys", "trash.yml");
		FileConfiguration file = YamlConfiguration.loadConfiguration(FILE);
		
		file.addDefault("trash.settings.name", "&8\u00bb &3Trash");
		
		saveFILE(file, FILE);
		
	}
	
	/**
	 * Writes the tab list prefixes. Unlike the other methods, it does not load tab.yml itself but
	 * adds defaults to the configuration held in Ccore.tab, so that field must be set before this
	 * call. Numbering runs from 1 for the highest rank down to 7, then default.
	 */
	public static void createtabfile() {
		
		// Built separately from Ccore.tab; saving writes that instance to this path, so the two
		// must refer to the same file.
		File FILE = new File("plugins/SkyPvP/Utils/", "tab.yml");
		FileConfiguration file = Ccore.tab;
			
		file.addDefault("#1", "You can create up to 30 diffrent Ranks. Just Copy and Paste one of our templates and change the number (1-30), design and permission.");
		// The 16-character note is stored only as text; nothing here checks the prefixes below
		// against it.
		file.addDefault("#2", "All Prefixes cannot be longer than 16 chars (Colorcodes incl.)!");
		file.addDefault("#3", "If you have questions, go to our Help-Site: https://vendor.example/help/skypvp.");
		
		
		file.addDefault("settings.enabled", true);
		file.addDefault("settings.sound", true);
		
		
		
		
		
		// Tab prefixes end in a color code and hold no placeholder, unlike the chat formats.
		file.addDefault("1.prefix", "&4Owner &7\u2022 &4");
		file.addDefault("1.perm", "tab.owner");
		
		
		file.addDefault("2.prefix", "&4Admin &7\u2022 &4");
		file.addDefault("2.perm", "tab.admin");
		
		
		file.addDefault("3.prefix", "&cMod &7\u2022 &c");
		file.addDefault("3.perm", "tab.mod");
		
		
		
		file.addDefault("4.prefix", "\u00a72Supp \u00a77\u2022 \u00a72");
		file.addDefault("4.perm", "tab.supp");
		
		
		file.addDefault("5.prefix", "\u00a7dTitan \u00a77\u2022 \u00a7d");
		file.addDefault("5.perm", "tab.premium3");
		
		
		file.addDefault("6.prefix", "\u00a73Hero \u00a77\u2022 \u00a73");
		file.addDefault("6.perm", "tab.premium2");
		
		
		file.addDefault("7.prefix", "\u00a7dUltra \u00a77\u2022 \u00a7d");
		file.addDefault("7.perm", "tab.premium1");
	
		
		
		
		// The fallback holds only a color code and has no perm key.
		file.addDefault("default.prefix", "\u00a7a");
		
		
		saveFILE(file, FILE);
		
		
		
	}

}
