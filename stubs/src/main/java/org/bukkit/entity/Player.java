// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

// The real API spreads these over HumanEntity, Damageable and LivingEntity; callers see the same members.
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    void playSound(Location location, Sound sound, float volume, float pitch);
    PlayerInventory getInventory();
    Inventory getEnderChest();
    ItemStack getItemInHand();
    void setItemInHand(ItemStack item);
    void openInventory(Inventory inventory);
    void openWorkbench(Location location, boolean force);
    void closeInventory();
    void kickPlayer(String message);
    void setGameMode(GameMode mode);
    void showPlayer(Player player);
    void hidePlayer(Player player);
    Player getKiller();
    void setHealth(double health);
    double getMaxHealth();
    void setFoodLevel(int value);
    boolean isFlying();
    void setFlying(boolean value);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    void setWalkSpeed(float value);
    void setFlySpeed(float value);
    boolean isSneaking();
    boolean hasPlayedBefore();
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard);
    Spigot spigot();

    /**
     * Each method here always throws UnsupportedOperationException, as the bare Player.Spigot
     * class does in Spigot; a running Spigot server's spigot() gives an object that actually sends
     * the message, respawns or plays the effect.
     */
    class Spigot {
        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException();
        }

        public void respawn() {
            throw new UnsupportedOperationException();
        }

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException();
        }
    }
}
