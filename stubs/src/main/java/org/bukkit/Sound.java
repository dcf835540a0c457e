// Stand-in for the Bukkit 1.8.8 API: the sound names of 1.8 (the ones the plug-in uses).
package org.bukkit;

public enum Sound {
    ANVIL_USE, ITEM_PICKUP, LAVA_POP, LEVEL_UP, NOTE_PLING,
    BAT_TAKEOFF, ENDERDRAGON_GROWL, IRONGOLEM_DEATH
}
