// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

// A plain chest-like inventory: a title and a fixed number of slots.
public class Inventory {
    private final String title;
    protected ItemStack[] items;

    /**
     * The holder argument is ignored, so unlike Bukkit's inventories this one has no getHolder.
     */
    public Inventory(InventoryHolder holder, int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        if (contents.length > items.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
        }
        items = new ItemStack[items.length];
        System.arraycopy(contents, 0, items, 0, contents.length);
    }

    public void clear() {
        items = new ItemStack[items.length];
    }

    // Fills stacks of the same item up to the material's stack size, then empty slots; returns what did not fit.
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int n = 0; n < add.length; n++) {
            ItemStack item = add[n];
            // A null is caught only when the loop reaches it, so any earlier items are already
            // added; Bukkit checks the whole array before adding anything.
            if (item == null) {
                throw new IllegalArgumentException("Item cannot be null");
            }
            int amount = item.getAmount();
            int max = item.getType().getMaxStackSize();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(item) && items[i].getAmount() < max) {
                    int move = Math.min(amount, max - items[i].getAmount());
                    items[i].setAmount(items[i].getAmount() + move);
                    amount -= move;
                }
            }
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] == null) {
                    ItemStack put = new ItemStack(item);
                    put.setAmount(Math.min(amount, max));
                    items[i] = put;
                    amount -= put.getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = new ItemStack(item);
                rest.setAmount(amount);
                left.put(n, rest);
            }
        }
        return left;
    }

    // Takes the given amounts of each item away; returns what could not be found.
    public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int n = 0; n < remove.length; n++) {
            ItemStack item = remove[n];
            int amount = item.getAmount();
            for (int i = 0; i < items.length && amount > 0; i++) {
                if (items[i] != null && items[i].isSimilar(item)) {
                    int take = Math.min(amount, items[i].getAmount());
                    amount -= take;
                    if (take == items[i].getAmount()) {
                        items[i] = null;
                    } else {
                        items[i].setAmount(items[i].getAmount() - take);
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = new ItemStack(item);
                rest.setAmount(amount);
                left.put(n, rest);
            }
        }
        return left;
    }
}
