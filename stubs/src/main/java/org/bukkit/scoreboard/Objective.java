// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private String displayName;
    private DisplaySlot slot;
    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

    Objective(Scoreboard board, String name) {
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    // One score per entry: asking again for the same text gives the same score.
    public Score getScore(String entry) {
        Score s = scores.get(entry);
        if (s == null) {
            s = new Score(entry);
            scores.put(entry, s);
        }
        return s;
    }

    public Map<String, Score> getScores() {
        return scores;
    }
}
