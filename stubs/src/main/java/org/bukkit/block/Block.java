// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

// One block of a world; a sign block keeps its sign state (lines).
public class Block {
    private final World world;
    private final int x, y, z;
    private BlockState state;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getY() {
        return y;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public void setType(Material type) {
        this.state = type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : null;
    }

    public BlockState getState() {
        return state != null ? state : new BlockState(this);
    }
}
