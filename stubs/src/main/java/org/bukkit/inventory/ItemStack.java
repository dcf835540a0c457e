// Stand-in for the Bukkit 1.8.8 API: a stack of items with type id, amount, damage value and meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable, ConfigurationSerializable {
    private int type;
    private int amount;
    private short durability;
    private MaterialData data;
    private CraftMetaItem meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this(type.getId(), amount, damage);
    }

    @Deprecated
    public ItemStack(int type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.getTypeId();
        this.amount = stack.getAmount();
        this.durability = stack.getDurability();
        this.data = stack.data == null ? null : stack.data.clone();
        if (stack.hasItemMeta()) {
            setItemMeta(stack.getItemMeta());
        }
    }

    /** The material of this id, or null for an id 1.8 does not know. */
    public Material getType() {
        // Bukkit falls back to AIR for an id it does not know, while this stub gives null.
        return Material.getMaterial(type);
    }

    public void setType(Material type) {
        setTypeId(type.getId());
    }

    @Deprecated
    public int getTypeId() {
        return type;
    }

    @Deprecated
    public void setTypeId(int type) {
        this.type = type;
        if (meta != null) {
            meta = CraftMetaItem.asMetaFor(meta, getType());
        }
        // Bukkit replaces the data with a fresh data object for the new material at value 0; this
        // stub simply clears it.
        this.data = null;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** Stores the data object only; as in Bukkit it changes neither the type nor the damage value. */
    public void setData(MaterialData data) {
        // Unlike Bukkit, this does not reject a data object whose class does not match the
        // material's data class.
        this.data = data;
    }

    /** A copy of this item's meta (a SkullMeta for skulls), or null for air. */
    public ItemMeta getItemMeta() {
        return meta == null ? CraftMetaItem.getItemMeta(getType()) : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    /** Applies a copy of itemMeta; null or empty meta clears it. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        CraftMetaItem copy = CraftMetaItem.asMetaFor(itemMeta, getType());
        if (itemMeta != null && copy == null) {
            return false;
        }
        this.meta = (copy == null || copy.isEmpty()) ? null : copy;
        return true;
    }

    /** Same id, damage value and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        return type == stack.getTypeId() && durability == stack.getDurability()
                && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || CraftMetaItem.equals(getItemMeta(), stack.getItemMeta()));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) obj;
        return amount == stack.getAmount() && isSimilar(stack);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 31 + type;
        hash = hash * 31 + amount;
        hash = hash * 31 + (durability & 0xffff);
        hash = hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        Material material = getType();
        String name = material == null ? String.valueOf(type) : material.name();
        return "ItemStack{" + name + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }

    /** type (material name), damage (if not 0), amount (if not 1) and meta (if any), as Bukkit writes them. */
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        Material material = getType();
        result.put("type", material == null ? String.valueOf(type) : material.name());
        if (durability != 0) {
            result.put("damage", durability);
        }
        if (amount != 1) {
            result.put("amount", amount);
        }
        if (hasItemMeta()) {
            result.put("meta", meta.clone());
        }
        return result;
    }

    /** Reads what serialize() wrote; "meta" may be an ItemMeta or its serialized map. */
    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> args) {
        Object rawType = args.get("type");
        Material material = Material.getMaterial(String.valueOf(rawType));
        int id;
        if (material != null) {
            id = material.getId();
        } else if (rawType instanceof Number) {
            id = ((Number) rawType).intValue();
        } else {
            throw new IllegalArgumentException("Unknown item type: " + rawType);
        }
        short damage = 0;
        int amount = 1;
        if (args.get("damage") instanceof Number) {
            damage = ((Number) args.get("damage")).shortValue();
        }
        if (args.get("amount") instanceof Number) {
            amount = ((Number) args.get("amount")).intValue();
        }
        ItemStack result = new ItemStack(id, amount, damage);
        Object rawMeta = args.get("meta");
        if (rawMeta instanceof ItemMeta) {
            result.setItemMeta((ItemMeta) rawMeta);
        } else if (rawMeta instanceof Map) {
            result.setItemMeta(CraftMetaItem.deserialize((Map<String, Object>) rawMeta));
        }
        return result;
    }
}
