/*
 * Respawns the named villagers for one of four kinds: "all", "adminshop", "cases" or
 * "dailyrewards". For the given kind, spawnV removes every non-player entity in every world whose
 * visible custom name equals the colour-translated name from config "Villager.names.<kind>". Then,
 * if Files.data has "Locations.villager.<kind>", it adds a new SpawnVillager with that name at the
 * stored location through the server world handle. Any other kind string does nothing, and "all"
 * handles only its own entry. Removing before spawning keeps one villager per kind and leaves the
 * newly spawned one untouched.
 */
package net.selrerex.skypvp.utils;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Villager {
	
	Main plugin;
	
	public Villager(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Each branch matches the full custom name, so after the configured name changes, villagers
	 * carrying the previous name are not removed.
	 */
	public void spawnV(String kind) {
		if(kind.equals("all")) {
			//ALL DELETE
			for(World w : Bukkit.getWorlds()) {
				for(Entity e : w.getEntities()) {
					// Entities without a visible custom name are skipped before their name is
					// compared.
					if(e.isCustomNameVisible())
						if(!(e instanceof Player)) 
							if(e.getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.all")))) {
								e.remove();
							}
				}
			}
			//ALL SPAWN
			if(Files.data.contains("Locations.villager.all")) {
				// The world is looked up by the name of the stored location's world, and the cast
				// to CraftWorld gives the server world that addEntity and the SpawnVillager
				// constructor need.
				net.minecraft.server.v1_8_R3.World world = ((CraftWorld) Bukkit.getWorld(Files.getDATAloc("Locations.villager.all").getWorld().getName())).getHandle();
				world.addEntity(new SpawnVillager(world, Files.getDATAloc("Locations.villager.all"), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.all"))));
			}
		}
		
		// Same delete-then-spawn steps as the "all" branch, using the adminshop config name and
		// location.
		if(kind.equals("adminshop")) {
			//DELETE ADMINSHOP 
			for(World w : Bukkit.getWorlds()) {
				for(Entity e : w.getEntities()) {
					if(e.isCustomNameVisible())
						if(!(e instanceof Player)) 
							if(e.getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.adminshop")))) {
								e.remove();
							}
				}
			}
			//SPAWN ADMINSHOP
			if(Files.data.contains("Locations.villager.adminshop")) {
				net.minecraft.server.v1_8_R3.World world = ((CraftWorld) Bukkit.getWorld(Files.getDATAloc("Locations.villager.adminshop").getWorld().getName())).getHandle();
				world.addEntity(new SpawnVillager(world, Files.getDATAloc("Locations.villager.adminshop"), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.adminshop"))));
			}
		}
		
		// Same steps again, using the cases config name and location.
		if(kind.equals("cases")) {
			//DELETE CASES
			for(World w : Bukkit.getWorlds()) {
				for(Entity e : w.getEntities()) {
					if(e.isCustomNameVisible())
						if(!(e instanceof Player)) 
							if(e.getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.cases")))) {
								e.remove();
							}
				}
			}
			//SPAWN CASES
			if(Files.data.contains("Locations.villager.cases")) {
				net.minecraft.server.v1_8_R3.World world = ((CraftWorld) Bukkit.getWorld(Files.getDATAloc("Locations.villager.cases").getWorld().getName())).getHandle();
				world.addEntity(new SpawnVillager(world, Files.getDATAloc("Locations.villager.cases"), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.cases"))));
			}
		}
		
		// Same steps again, using the dailyrewards config name and location.
		if(kind.equals("dailyrewards")) {
			//DELETE DAILYREWARDS
			for(World w : Bukkit.getWorlds()) {
				for(Entity e : w.getEntities()) {
					if(e.isCustomNameVisible())
						if(!(e instanceof Player)) 
							if(e.getCustomName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.dailyrewards")))) {
								e.remove();
							}
				}
			}
			//SPAWN DAILYREWARDS
			if(Files.data.contains("Locations.villager.dailyrewards")) {
				net.minecraft.server.v1_8_R3.World world = ((CraftWorld) Bukkit.getWorld(Files.getDATAloc("Locations.villager.dailyrewards").getWorld().getName())).getHandle();
				world.addEntity(new SpawnVillager(world, Files.getDATAloc("Locations.villager.dailyrewards"), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Villager.names.dailyrewards"))));
			}
		}
		
	}

}
