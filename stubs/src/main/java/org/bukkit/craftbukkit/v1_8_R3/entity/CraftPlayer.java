// Stand-in for CraftBukkit v1_8_R3 (stubs/): the server side of the Bukkit API for the SkyPvP plug-in.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

// An online player of the stand-in server. What the player is sent is printed as "[NAME] ...".
public class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final UUID uuid;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final boolean playedBefore;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int food = 20;
    private boolean allowFlight, flying, sneaking;
    private float walkSpeed = 0.2F, flySpeed = 0.1F;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Inventory enderChest = new Inventory(this, 27, "container.enderchest");
    private Inventory open;
    private Scoreboard scoreboard;
    private final Set<Player> hidden = new LinkedHashSet<Player>();
    private Player killer;
    private String title = "";
    private String header = "", footer = "";

    public CraftPlayer(CraftServer server, String name, Location location, boolean playedBefore) {
        this.server = server;
        this.name = name;
        // Offline-mode servers derive the UUID from the name.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
        this.playedBefore = playedBefore;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    // What the server does with a packet sent to this player: print it.
    public void receive(Packet packet) {
        if (packet instanceof PacketPlayOutTitle) {
            PacketPlayOutTitle t = (PacketPlayOutTitle) packet;
            if (t.action == PacketPlayOutTitle.EnumTitleAction.TITLE) {
                title = t.text.getText();
            } else if (t.action == PacketPlayOutTitle.EnumTitleAction.SUBTITLE) {
                server.out("[" + name + " title] " + title + " | " + t.text.getText());
            }
        } else if (packet instanceof PacketPlayOutChat) {
            PacketPlayOutChat c = (PacketPlayOutChat) packet;
            server.out("[" + name + (c.type == 2 ? " actionbar] " : "] ") + c.text.getText());
        } else if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
            PacketPlayOutPlayerListHeaderFooter h = (PacketPlayOutPlayerListHeaderFooter) packet;
            header = h.header() == null ? "" : h.header().getText();
            footer = h.footer() == null ? "" : h.footer().getText();
            server.out("[" + name + " tablist] " + header + " | " + footer);
        }
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public void sendMessage(String message) {
        server.out("[" + name + "] " + message);
    }

    public boolean isOp() {
        return server.isOp(name);
    }

    // Operators have every permission, other players the nodes given to them.
    public boolean hasPermission(String node) {
        return isOp() || server.hasPermission(name, node);
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * No PlayerTeleportEvent is fired and the result is always true; CraftBukkit fires the event
     * and returns false when a listener cancels it.
     */
    public boolean teleport(Location to) {
        if (to == null || to.getWorld() == null) {
            throw new IllegalArgumentException("location.world");
        }
        location = to.clone();
        return true;
    }

    public EntityType getType() {
        return EntityType.PLAYER;
    }

    public String getCustomName() {
        return null;
    }

    public boolean isCustomNameVisible() {
        return false;
    }

    public void remove() {
    }

    public boolean isDead() {
        return health <= 0;
    }

    /**
     * This ignores the distance, while CraftBukkit stores it on the player.
     */
    public void setFallDistance(float distance) {
    }

    /**
     * This prints the sound name only; the location, volume and pitch are ignored, where
     * CraftBukkit sends them to the client.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.out("[" + name + " sound] " + sound);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public Inventory getOpenInventory() {
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        server.out("[" + name + " inventory] " + inventory.getTitle());
    }

    /**
     * This ignores location and force; CraftBukkit, when force is false, opens nothing unless the
     * block at location is a workbench.
     */
    public void openWorkbench(Location location, boolean force) {
        openInventory(new Inventory(null, 10, "container.crafting"));
    }

    public void closeInventory() {
        open = null;
    }

    public void kickPlayer(String message) {
        server.out("[" + name + " kicked] " + message);
        server.quit(this, null);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /**
     * This fires no PlayerGameModeChangeEvent, which CraftBukkit fires before it changes the mode.
     */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        // Leaving creative or spectator takes flight away.
        if (mode == GameMode.SURVIVAL || mode == GameMode.ADVENTURE) {
            allowFlight = false;
            flying = false;
        } else {
            allowFlight = true;
        }
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public Set<Player> getHidden() {
        return hidden;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public double getHealth() {
        return health;
    }

    // Health 0 kills the player, as on a real server.
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        }
        boolean wasAlive = this.health > 0;
        this.health = health;
        if (health == 0 && wasAlive) {
            server.die(this);
        }
    }

    /**
     * Always 20 in this stub; CraftBukkit returns the handle's maximum health, which can be
     * changed.
     */
    public double getMaxHealth() {
        return 20;
    }

    public int getFoodLevel() {
        return food;
    }

    public void setFoodLevel(int value) {
        food = value;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        flying = value;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        if (!flight) {
            flying = false;
        }
        allowFlight = flight;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float value) {
        checkSpeed(value);
        walkSpeed = value;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float value) {
        checkSpeed(value);
        flySpeed = value;
    }

    private static void checkSpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException(value + " is too high or too low");
        }
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    /**
     * This accepts null, which CraftBukkit refuses.
     */
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public Player.Spigot spigot() {
        return new Player.Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                StringBuilder click = new StringBuilder();
                clicks(component, click);
                server.out("[" + name + "] " + component.toLegacyText() + click);
            }

            @Override
            public void respawn() {
                server.respawn(CraftPlayer.this);
            }

            @Override
            public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
                server.out("[" + name + " effect] " + effect);
            }
        };
    }

    private static void clicks(BaseComponent c, StringBuilder out) {
        ClickEvent e = c.getClickEvent();
        if (e != null) {
            out.append(" [click: ").append(e.getValue()).append(']');
        }
        if (c.getExtra() != null) {
            for (BaseComponent x : c.getExtra()) {
                clicks(x, out);
            }
        }
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
