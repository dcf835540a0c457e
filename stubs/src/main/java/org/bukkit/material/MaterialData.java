// Stand-in for the Bukkit 1.8.8 API: a material id with its data byte.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData implements Cloneable {
    private final int type;
    private byte data;

    @Deprecated
    public MaterialData(int type) {
        this(type, (byte) 0);
    }

    public MaterialData(Material type) {
        this(type.getId(), (byte) 0);
    }

    @Deprecated
    public MaterialData(int type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Deprecated
    public MaterialData(Material type, byte data) {
        this(type.getId(), data);
    }

    @Deprecated
    public byte getData() {
        return data;
    }

    @Deprecated
    public void setData(byte data) {
        this.data = data;
    }

    public Material getItemType() {
        return Material.getMaterial(type);
    }

    @Deprecated
    public int getItemTypeId() {
        return type;
    }

    public ItemStack toItemStack() {
        return new ItemStack(type, 0, data);
    }

    public ItemStack toItemStack(int amount) {
        return new ItemStack(type, amount, data);
    }

    @Override
    public String toString() {
        return getItemType() + "(" + getData() + ")";
    }

    @Override
    public int hashCode() {
        return (type << 8) ^ data;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MaterialData)) {
            return false;
        }
        MaterialData other = (MaterialData) obj;
        return other.type == type && other.data == data;
    }

    @Override
    public MaterialData clone() {
        try {
            return (MaterialData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
