package net.selrerex.skypvp.utils;

import net.minecraft.server.v1_8_R3.EntityVillager;

import org.bukkit.Location;

/**
 * The menu villager. Villager.spawnV builds it and adds it to the world; Main.registerVILLAGER
 * registers this class as "Villager" / 120 in EntityTypes first.
 */
public class SpawnVillager extends EntityVillager {

	/**
	 * Placed at the location's x, y, z, yaw and pitch, with the given name shown above it. That
	 * visible name is how Villager.spawnV and LIS_Entityinteract find it again.
	 */
	public SpawnVillager(net.minecraft.server.v1_8_R3.World world, Location loc, String name) {
		super(world);
		setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		setCustomName(name);
		setCustomNameVisible(true);
	}

}
