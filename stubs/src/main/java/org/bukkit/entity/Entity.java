// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();
    World getWorld();
    boolean teleport(Location location);
    EntityType getType();
    UUID getUniqueId();
    String getCustomName();
    boolean isCustomNameVisible();
    void remove();
    void setFallDistance(float distance);
}
