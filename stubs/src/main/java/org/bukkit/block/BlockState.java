// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.block;

public class BlockState {
    public BlockState(Block block) {
    }
}
