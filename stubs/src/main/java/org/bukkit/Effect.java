// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit;

public enum Effect {
    COLOURED_DUST, CRIT, FIREWORKS_SPARK, HEART, INSTANT_SPELL, LAVA_POP, WITCH_MAGIC, NOTE, POTION_BREAK,
    SLIME, SNOWBALL_BREAK, VILLAGER_THUNDERCLOUD, PARTICLE_SMOKE, WATERDRIP
}
