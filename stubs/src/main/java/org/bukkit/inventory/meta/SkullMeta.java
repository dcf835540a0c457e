// Stand-in for the Bukkit 1.8.8 API: the meta of a skull item, with the owner whose head it shows.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    String getOwner();

    boolean hasOwner();

    boolean setOwner(String owner);
}
