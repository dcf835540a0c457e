// Stand-in for CraftBukkit v1_8_R3 (stubs/): the server side of the Bukkit API for the SkyPvP plug-in.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityItem;
import net.minecraft.server.v1_8_R3.EntityVillager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

// A non-player entity, backed by its server entity (position, custom name).
public class CraftEntity implements Entity {
    /**
     * A fresh random UUID per wrapper object, not read from the server entity as in CraftBukkit.
     */
    private final net.minecraft.server.v1_8_R3.Entity entity;
    private final UUID uuid = UUID.randomUUID();

    public CraftEntity(net.minecraft.server.v1_8_R3.Entity entity) {
        this.entity = entity;
    }

    public net.minecraft.server.v1_8_R3.Entity getHandle() {
        return entity;
    }

    public Location getLocation() {
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }

    public World getWorld() {
        return entity.world.getWorld();
    }

    public boolean teleport(Location location) {
        entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        return true;
    }

    public EntityType getType() {
        return entity instanceof EntityVillager ? EntityType.VILLAGER : entity instanceof EntityItem ? EntityType.DROPPED_ITEM : EntityType.UNKNOWN;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getCustomName() {
        return entity.getCustomName();
    }

    public boolean isCustomNameVisible() {
        return entity.getCustomNameVisible();
    }

    /**
     * This drops the entity from the world's list at once; CraftBukkit marks it dead and the world
     * removes it later.
     */
    public void remove() {
        entity.world.entityList.remove(entity);
    }

    /**
     * This does nothing here, unlike CraftBukkit, which sets the entity's fall distance.
     */
    public void setFallDistance(float distance) {
    }
}
