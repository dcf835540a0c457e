/*
 * Keeps bans and a name blacklist in one YAML file loaded into a static configuration that every
 * BAN instance shares. A ban is stored under Player.<uuid> with name, reason, issuer, date, time
 * and an end time in epoch milliseconds, where -1 means permanent. The name is also kept in the
 * bannedplayers list. Each change edits the in-memory configuration and then saves it with
 * Files.saveFILE. Lookups go from a name to a UUID through plugin.c().getUUID, so every getter
 * gives an empty result once the Player entry is gone.
 */
package net.selrerex.skypvp.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BAN {
    Main plugin;

    public BAN(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Loaded once, when the class is first used; the other methods read and write this object, not
     * the disk.
     */
    public static File BAN = new File("plugins/SkyPvP/Utils/", "BAN.yml");
    public static FileConfiguration BANfile = YamlConfiguration.loadConfiguration(BAN);

    // Methods
    public boolean isBanned(String name) {
        Boolean b = false;
        // Only the Player.<uuid> section counts as a ban; the bannedplayers list is not checked
        // here.
        if(BANfile.contains("Player." + plugin.c().getUUID(name)))
            b = true;
        return b;
    }

    public void Ban(String name, String reason, String by, long seconds) {
        long current = System.currentTimeMillis();
        // Seconds become an absolute end time, e.g. 3600 seconds gives end = now + 3,600,000 ms.
        long end = current + seconds * 1000;
        // -1 is kept as the permanent marker in place of a computed time, and getRemainingTime
        // looks for it.
        if(seconds == -1)
            end = -1;
        if(!isBanned(name)) {
            BANfile.set("Player." + plugin.c().getUUID(name) + ".name", name);
            BANfile.set("Player." + plugin.c().getUUID(name) + ".reason", reason);
            BANfile.set("Player." + plugin.c().getUUID(name) + ".by", by);
            BANfile.set("Player." + plugin.c().getUUID(name) + ".date", plugin.c().getDate());
            BANfile.set("Player." + plugin.c().getUUID(name) + ".time", plugin.c().getTime());
            BANfile.set("Player." + plugin.c().getUUID(name) + ".end", end);

            // The list is read, changed and written back so that the key holds the updated list.
            List<String> list = BANfile.getStringList("bannedplayers");
            list.add(name);
            BANfile.set("bannedplayers", list);

            // Saving comes before the kick and the broadcast, so getBanMessage and
            // getRemainingTime read the new entry.
            Files.saveFILE(BANfile, BAN);

            // Lookup by name gives null when the player is offline; the ban is stored either way
            // and takes effect when they join.
            Player target = Bukkit.getPlayer(name);
            if(target != null) {
                target.kickPlayer(getBanMessage(name));
            }

            for(Player all : Bukkit.getOnlinePlayers()) {
                // Only holders of skypvp.ban.message are told, except those who turned alerts off
                // (in Ccore.notify).
                if(all.hasPermission("skypvp.ban.message") && !Ccore.notify.contains(all)) {
                    all.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    all.sendMessage("");
                    all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Der Spieler §c" + name + " §7wurde von §a" + by + " §7gebannt.");
                    all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Grund§8: §f" + reason);
                    if(end == -1)
                        all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Dauer§8: §cPERMANENT");
                    else
                        all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Dauer§8: §c" + getRemainingTime(name));
                    all.sendMessage("");
                    all.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                }
            }
        } else {
            // A second ban on a banned player deletes the old section and one bannedplayers entry,
            // then writes the new data, so the name is listed once and the old reason and end are
            // replaced.
            BANfile.set("Player." + plugin.c().getUUID(name), null);
            List<String> list = BANfile.getStringList("bannedplayers");
            list.remove(name);
            BANfile.set("bannedplayers", list);
            // Add
            BANfile.set("Player." + plugin.c().getUUID(name) + ".name", name);
            BANfile.set("Player." + plugin.c().getUUID(name) + ".reason", reason);
            BANfile.set("Player." + plugin.c().getUUID(name) + ".by", by);
            BANfile.set("Player." + plugin.c().getUUID(name) + ".date", plugin.c().getDate());
            BANfile.set("Player." + plugin.c().getUUID(name) + ".time", plugin.c().getTime());
            BANfile.set("Player." + plugin.c().getUUID(name) + ".end", end);

            List<String> list1 = BANfile.getStringList("bannedplayers");
            list1.add(name);
            BANfile.set("bannedplayers", list1);

            Files.saveFILE(BANfile, BAN);

            Player target = Bukkit.getPlayer(name);
            if(target != null) {
                target.kickPlayer(getBanMessage(name));
            }

            for(Player all : Bukkit.getOnlinePlayers()) {
                if(all.hasPermission("skypvp.ban.message") && !Ccore.notify.contains(all)) {
                    all.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    all.sendMessage("");
                    all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Der Ban von §c" + name + " §7wurde von §a" + by + " §7überarbeitet.");
                    all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Neuer Grund§8: §f" + reason);
                    if(end == -1)
                        all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Neue Dauer§8: §cPERMANENT");
                    else
                        all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Neue Dauer§8: §c" + getRemainingTime(name));
                    all.sendMessage("");
                    all.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                }
            }
        }
    }

    public void addblacklist(String name) {
        // A name already on the blacklist is added again, so the list can hold duplicates.
        if(BANfile.contains("blacklist")) {
            List<String> list = BANfile.getStringList("blacklist");
            list.add(name);
            BANfile.set("blacklist", list);
        } else {
            List<String> list = new ArrayList<String>();
            list.add(name);
            BANfile.set("blacklist", list);
        }
        Files.saveFILE(BANfile, BAN);
    }

    public void removeblacklist(String name) {
        if(BANfile.contains("blacklist")) {
            List<String> list = BANfile.getStringList("blacklist");
            // List.remove drops only the first matching entry, so a name added twice needs two
            // calls.
            list.remove(name);
            BANfile.set("blacklist", list);
        } else {
            // With no blacklist key, this writes an empty list and saves it.
            BANfile.set("blacklist", new ArrayList<String>());
        }
        Files.saveFILE(BANfile, BAN);
    }

    /**
     * Exact, case-sensitive match against the stored names.
     */
    public boolean containsblacklist(String name) {
        Boolean b = false;
        if(BANfile.getStringList("blacklist").contains(name))
            b = true;
        return b;
    }

    public void unBan(String name, String by) {
        if(isBanned(name)) {

            // The broadcast comes before the section is deleted, because getReason reads the
            // reason from that section.
            for(Player all : Bukkit.getOnlinePlayers()) {
                if(all.hasPermission("skypvp.ban.message") && !Ccore.notify.contains(all)) {
                    all.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                    all.sendMessage("");
                    all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Der Spieler §c" + name + " §7wurde von §a" + by + " §7entbannt.");
                    all.sendMessage(plugin.getConfig().getString("messages.prefix") + "Gebannt wegen§8: §f" + getReason(name));
                    all.sendMessage("");
                    all.sendMessage("§7§m--------------§8[§a§lBan System§8]§7§m--------------");
                }
            }

            // Setting the path to null removes the whole ban section, so isBanned is false from
            // here on.
            BANfile.set("Player." + plugin.c().getUUID(name), null);

            List<String> list = BANfile.getStringList("bannedplayers");
            list.remove(name);
            BANfile.set("bannedplayers", list);

            Files.saveFILE(BANfile, BAN);
        }
    }

    public List<String> getBannedPlayers() {
        // Names come in the order they were banned, as given to Ban.
        return BANfile.getStringList("bannedplayers");
    }

    /**
     * This and the next three getters return an empty string when the player is not banned.
     */
    public String getReason(String name) {
        String s = "";

        if(isBanned(name))
            s = BANfile.getString("Player." + plugin.c().getUUID(name) + ".reason");

       return s;
    }

    public String getWhoBanned(String name) {
        String s = "";

        if(isBanned(name))
            s = BANfile.getString("Player." + plugin.c().getUUID(name) + ".by");

       return s;
    }

    public String getDateBanned(String name) {
        String s = "";

        if(isBanned(name))
            s = BANfile.getString("Player." + plugin.c().getUUID(name) + ".date");

       return s;
    }

    public String getTimeBanned(String name) {
        String s = "";

        if(isBanned(name))
            s = BANfile.getString("Player." + plugin.c().getUUID(name) + ".time");

       return s;
    }

    /**
     * Returns 0 when not banned, -1 for a permanent ban, otherwise the end time in epoch
     * milliseconds.
     */
    public long getEnd(String name) {
        long l = 0;

        if(isBanned(name))
            l = BANfile.getLong("Player." + plugin.c().getUUID(name) + ".end");

       return l;
    }

    /**
     * Returns an empty string when the player is not banned or the ban has already run out.
     */
    public String getRemainingTime(String name) {
        String s = "";

        if(isBanned(name)) {
            long current = System.currentTimeMillis();
            long end = BANfile.getLong("Player." + plugin.c().getUUID(name) + ".end");
            long remaining = end - current;

            // This test must come before the remaining > 0 check, because -1 minus the current time is
            // negative.
            if(end == -1)
                return "§4PERMANENT";

            // A ban that has just ended, with remaining at 0 or less, falls through and returns
            // the empty string.
            if(remaining > 0) {
                int sec = 0;
                int min = 0;
                int h = 0;
                int d = 0;

                // Milliseconds under a full second are dropped, e.g. 1,999 ms counts as 1 second.
                while(remaining >= 1000) {
                    remaining -= 1000;
                    sec++;
                }

                while(sec >= 60) {
                    sec -= 60;
                    min++;
                }

                while(min >= 60) {
                    min -= 60;
                    h++;
                }

                while(h >= 24) {
                    h -= 24;
                    d++;
                }

                // Worked example: 90,061,500 ms gives 90,061 s, then 1,501 min and 1 s, then 25 h
                // and 1 min, then 1 d and 1 h, printed as "1 d, 1 h, 1 m, 1 s".
                s = "§a" + d + " d, " + h + " h, " + min + " m, " + sec + " s";
            }
        }
        return s;
    }

    public String getBanMessage(String name) {
        // The & to § step runs last, on the whole text, so any & in the substituted reason or
        // names becomes a colour code too; %TIMEBANNED% is empty for an expired ban.
        return Files.messages.getString("messages.banmessage").replace("%REASON%", getReason(name)).replace("%TIMEBANNED%", getRemainingTime(name)).
                replace("%TEAMMEMBER%", getWhoBanned(name)).replace("%DATE%", getDateBanned(name)).replace("%TIME%", getTimeBanned(name)).replace("&", "§");
    }
}
