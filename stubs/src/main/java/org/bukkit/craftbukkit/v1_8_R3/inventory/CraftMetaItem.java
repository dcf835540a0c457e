// Stand-in for the Bukkit 1.8.8 API (CraftBukkit v1_8_R3 side): the plain ItemMeta implementation.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item meta holding only a display name, lore, enchantments and item flags; unlike CraftBukkit's
 * class it keeps no repair cost and no unknown NBT tags, so those are lost when the meta is copied
 * or serialized.
 */
public class CraftMetaItem implements ItemMeta {
    /** The "==" alias a serialized meta carries in YAML files. */
    public static final String SERIALIZED_ALIAS = "ItemMeta";

    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public CraftMetaItem() {
    }

    /** Copies the common fields of any ItemMeta. */
    public CraftMetaItem(ItemMeta from) {
        if (from == null) {
            return;
        }
        displayName = from.hasDisplayName() ? from.getDisplayName() : null;
        lore = from.getLore() == null ? null : new ArrayList<String>(from.getLore());
        enchantments.putAll(from.getEnchants());
        flags.addAll(from.getItemFlags());
    }

    /** The meta a new item of this material starts with; null for air. */
    public static ItemMeta getItemMeta(Material material) {
        if (material == null || material == Material.AIR) {
            return null;
        }
        return material == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
    }

    /** A copy of meta in the kind that fits the material (skull meta for skulls); null for air. */
    public static CraftMetaItem asMetaFor(ItemMeta meta, Material material) {
        if (meta == null || material == null || material == Material.AIR) {
            return null;
        }
        if (material == Material.SKULL_ITEM) {
            return new CraftMetaSkull(meta);
        }
        return new CraftMetaItem(meta);
    }

    /** True when nothing is set, so an item with this meta equals one without meta. */
    public boolean isEmpty() {
        // An empty display name or an empty lore list counts as content here, unlike CraftBukkit,
        // whose isEmpty goes through hasDisplayName and hasLore and so treats such meta as empty.
        return displayName == null && lore == null && enchantments.isEmpty() && flags.isEmpty();
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public boolean hasEnchants() {
        return !enchantments.isEmpty();
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchantments));
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (ignoreLevelRestriction || (level >= ench.getStartLevel() && level <= ench.getMaxLevel())) {
            Integer old = enchantments.put(ench, level);
            return old == null || old != level;
        }
        return false;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(flags);
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.lore = lore == null ? null : new ArrayList<String>(lore);
            copy.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
            copy.flags = EnumSet.noneOf(ItemFlag.class);
            copy.flags.addAll(flags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /** "UNSPECIFIC" or "SKULL", as Bukkit names its meta kinds. */
    protected String metaType() {
        return "UNSPECIFIC";
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("meta-type", metaType());
        // Writes an empty name and, below, an empty lore list, where CraftBukkit checks
        // hasDisplayName and hasLore and leaves both out.
        if (displayName != null) {
            result.put("display-name", displayName);
        }
        if (lore != null) {
            result.put("lore", new ArrayList<String>(lore));
        }
        if (!enchantments.isEmpty()) {
            Map<String, Object> enchants = new LinkedHashMap<String, Object>();
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                enchants.put(entry.getKey().getName(), entry.getValue());
            }
            result.put("enchants", enchants);
        }
        if (!flags.isEmpty()) {
            List<String> names = new ArrayList<String>();
            for (ItemFlag flag : flags) {
                names.add(flag.name());
            }
            result.put("ItemFlags", names);
        }
        return result;
    }

    /** Reads what serialize() wrote; unknown enchantment or flag names are skipped. */
    public static CraftMetaItem deserialize(Map<String, Object> map) {
        CraftMetaItem meta = "SKULL".equals(map.get("meta-type")) ? new CraftMetaSkull() : new CraftMetaItem();
        meta.load(map);
        return meta;
    }

    protected void load(Map<String, Object> map) {
        Object name = map.get("display-name");
        if (name != null) {
            displayName = name.toString();
        }
        Object rawLore = map.get("lore");
        if (rawLore instanceof List) {
            lore = new ArrayList<String>();
            for (Object line : (List<?>) rawLore) {
                lore.add(String.valueOf(line));
            }
        }
        Object rawEnchants = map.get("enchants");
        if (rawEnchants instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) rawEnchants).entrySet()) {
                Enchantment ench = Enchantment.getByName(String.valueOf(entry.getKey()));
                if (ench != null && entry.getValue() instanceof Number) {
                    enchantments.put(ench, ((Number) entry.getValue()).intValue());
                }
            }
        }
        Object rawFlags = map.get("ItemFlags");
        if (rawFlags instanceof List) {
            for (Object flag : (List<?>) rawFlags) {
                try {
                    flags.add(ItemFlag.valueOf(String.valueOf(flag)));
                } catch (IllegalArgumentException unknown) {
                    // not a 1.8 flag
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        CraftMetaItem other = (CraftMetaItem) obj;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore)
                && enchantments.equals(other.enchantments) && flags.equals(other.flags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getSimpleName(), displayName, lore, enchantments, flags);
    }

    @Override
    public String toString() {
        return metaType() + "_META:" + serialize();
    }

    /** Meta equality as Bukkit's item factory sees it: null and empty meta are the same. */
    public static boolean equals(ItemMeta a, ItemMeta b) {
        boolean aEmpty = a == null || (a instanceof CraftMetaItem && ((CraftMetaItem) a).isEmpty());
        boolean bEmpty = b == null || (b instanceof CraftMetaItem && ((CraftMetaItem) b).isEmpty());
        if (aEmpty || bEmpty) {
            return aEmpty && bEmpty;
        }
        return a.equals(b);
    }
}
