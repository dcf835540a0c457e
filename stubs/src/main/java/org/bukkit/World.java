// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public interface World {
    String getName();
    List<Entity> getEntities();
    Block getBlockAt(int x, int y, int z);
    Location getSpawnLocation();
    long getTime();
    void setTime(long time);
}
