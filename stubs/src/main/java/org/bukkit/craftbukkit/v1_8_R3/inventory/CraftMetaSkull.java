// Stand-in for the Bukkit 1.8.8 API (CraftBukkit v1_8_R3 side): the SkullMeta implementation.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Map;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private String owner;

    public CraftMetaSkull() {
    }

    public CraftMetaSkull(ItemMeta from) {
        super(from);
        if (from instanceof SkullMeta) {
            owner = ((SkullMeta) from).getOwner();
        }
    }

    /**
     * Here an empty owner string makes the meta non-empty; CraftBukkit checks hasOwner, so it
     * counts that meta as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && owner == null;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public boolean hasOwner() {
        return owner != null && !owner.isEmpty();
    }

    /** Names longer than 16 characters are refused, as player names are at most 16. */
    @Override
    public boolean setOwner(String owner) {
        if (owner != null && owner.length() > 16) {
            return false;
        }
        this.owner = owner;
        return true;
    }

    @Override
    public CraftMetaSkull clone() {
        return (CraftMetaSkull) super.clone();
    }

    @Override
    protected String metaType() {
        return "SKULL";
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> result = super.serialize();
        if (hasOwner()) {
            result.put("skull-owner", owner);
        }
        return result;
    }

    @Override
    protected void load(Map<String, Object> map) {
        super.load(map);
        Object rawOwner = map.get("skull-owner");
        if (rawOwner != null) {
            owner = rawOwner.toString();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Objects.equals(owner, ((CraftMetaSkull) obj).owner);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + Objects.hashCode(owner);
    }
}
