// Stand-in for CraftBukkit v1_8_R3 (stubs/): the server side of the Bukkit API for the SkyPvP plug-in.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

// A world with no terrain: blocks exist once something places or reads them; entities are its players and what addEntity added.
public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final WorldServer world = new WorldServer(this);
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private long time;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public WorldServer getHandle() {
        return world;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<Entity>(getPlayers());
        for (net.minecraft.server.v1_8_R3.Entity e : world.entityList) {
            list.add(e.getBukkitEntity());
        }
        return list;
    }

    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<Player>();
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == this) list.add(p);
        }
        return list;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        Block b = blocks.get(key);
        if (b == null) {
            b = new Block(this, x, y, z);
            blocks.put(key, b);
        }
        return b;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public long getTime() {
        return time;
    }

    // The time of day, 0 to 23999 ticks.
    public void setTime(long time) {
        this.time = ((time % 24000) + 24000) % 24000;
    }

    void tick() {
        time = (time + 1) % 24000;
    }
}
