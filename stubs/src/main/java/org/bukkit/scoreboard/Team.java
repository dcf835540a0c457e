// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Team {
    private final Scoreboard board;
    private final String name;
    private String prefix = "";
    private final Set<String> entries = new LinkedHashSet<String>();

    Team(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    // The 1.8 client limits a team prefix to 16 characters.
    public void setPrefix(String prefix) {
        if (prefix.length() > 16) {
            throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
        }
        this.prefix = prefix;
    }

    // A player is in one team of a board at a time.
    public void addPlayer(OfflinePlayer player) {
        for (Team t : board.getTeams()) {
            t.entries.remove(player.getName());
        }
        entries.add(player.getName());
    }

    public boolean hasPlayer(OfflinePlayer player) {
        return entries.contains(player.getName());
    }
}
