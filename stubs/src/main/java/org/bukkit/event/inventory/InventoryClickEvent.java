// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private boolean cancel;
    private final HumanEntity who;
    private final Inventory clicked;
    private final Inventory top;
    private final int rawSlot;
    private final boolean right;
    private final InventoryAction action;
    private ItemStack current;

    public InventoryClickEvent(HumanEntity who, Inventory clicked, Inventory top, int rawSlot, ItemStack current, boolean right, InventoryAction action) {
        this.who = who;
        this.clicked = clicked;
        this.top = top;
        this.rawSlot = rawSlot;
        this.current = current;
        this.right = right;
        this.action = action;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    // The open (top) inventory of the view, whichever inventory was clicked.
    public Inventory getInventory() {
        return top;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public boolean isRightClick() {
        return right;
    }

    /**
     * Bukkit answers this from the click type; here it is true only when the action is
     * MOVE_TO_OTHER_INVENTORY, so a shift-click with any other action reads false.
     */
    public boolean isShiftClick() {
        return action == InventoryAction.MOVE_TO_OTHER_INVENTORY;
    }

    public InventoryAction getAction() {
        return action;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
