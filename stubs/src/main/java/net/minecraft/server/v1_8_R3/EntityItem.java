// Stand-in for the v1_8_R3 Minecraft server classes (stubs/): only what the SkyPvP plug-in calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.inventory.ItemStack;

// An item lying on the ground; the stand-in server drops these where a player dies.
public class EntityItem extends Entity {
    public final ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack item) {
        super(world);
        setLocation(x, y, z, 0, 0);
        this.item = item;
    }
}
