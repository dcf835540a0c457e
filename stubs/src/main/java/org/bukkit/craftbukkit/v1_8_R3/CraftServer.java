// Stand-in for CraftBukkit v1_8_R3 (stubs/): the server side of the Bukkit API for the SkyPvP plug-in.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityItem;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * The stand-in server: three empty worlds, the players that the console lets join, the plug-ins in
 * plugins/, and the console lines that act for players (see the README). Everything runs on the
 * thread that calls command() and tick(); all output goes through out().
 */
public class CraftServer {
    private static final String UNKNOWN = "Unknown command. Type \"/help\" for help.";

    private final List<String> output = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final List<World> worlds = new ArrayList<World>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final HelpMap helpMap = new HelpMap();
    private final Set<String> ops = new HashSet<String>();
    private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
    // Who has joined before, kept in the run folder across restarts.
    private final File playedFile = new File("played.txt");
    private final Set<String> played = new HashSet<String>();
    private boolean running = true;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            out(message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer() {
        Bukkit.setServer(this);
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.add(new CraftWorld(this, name));
        }
        try {
            if (playedFile.exists()) played.addAll(Files.readAllLines(playedFile.toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Loads every jar in plugins/ by its plugin.yml, then enables them in that order.
    public void loadPlugins() {
        File[] jars = new File("plugins").listFiles();
        if (jars == null) jars = new File[0];
        // Jars load and enable in file-name order here, whereas Bukkit orders them by the depend,
        // softdepend and loadbefore lists in each plugin.yml.
        Arrays.sort(jars);
        JavaPluginLoader loader = new JavaPluginLoader();
        for (File jar : jars) {
            if (!jar.getName().endsWith(".jar")) continue;
            try {
                plugins.add(loader.loadPlugin(jar, commands));
            } catch (Exception e) {
                out("Could not load '" + jar + "' in folder 'plugins'");
                e.printStackTrace(System.out);
            }
        }
        for (String name : commands.keySet()) {
            helpMap.addTopic(new HelpTopic("/" + name));
        }
        // Bukkit's own /plugins command and its alias /pl, its /? and the server's /me.
        helpMap.addTopic(new HelpTopic("/plugins"));
        helpMap.addTopic(new HelpTopic("/pl"));
        helpMap.addTopic(new HelpTopic("/?"));
        helpMap.addTopic(new HelpTopic("/me"));
        for (JavaPlugin p : plugins) {
            out("[" + p.getName() + "] Enabling " + p.getName());
            try {
                p.onEnable();
            } catch (Throwable e) {
                out("Error occurred while enabling " + p.getName() + " (Is it up to date?)");
                e.printStackTrace(System.out);
            }
        }
        out("Done! For help, type \"help\"");
    }

    public void stop() {
        // Plug-ins are disabled in the order they were enabled, whereas Bukkit's plugin manager
        // disables them in reverse order.
        for (JavaPlugin p : plugins) {
            out("[" + p.getName() + "] Disabling " + p.getName());
            try {
                p.onDisable();
            } catch (Throwable e) {
                out("Error occurred while disabling " + p.getName());
                e.printStackTrace(System.out);
            }
            scheduler.cancelTasks(p);
            pluginManager.unregisterAll(p);
        }
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void tick() {
        scheduler.mainThreadHeartbeat();
        for (World w : worlds) {
            ((CraftWorld) w).tick();
        }
    }

    // Prints a line without colour codes and keeps it for whoever reads getOutput().
    public void out(String line) {
        String plain = ChatColor.stripColor(line);
        System.out.println(plain);
        output.add(plain);
    }

    public List<String> getOutput() {
        return output;
    }

    // ---- the Bukkit API ----

    public Collection<Player> getOnlinePlayers() {
        // A live view, as on a real server: a plug-in that kicks players while it walks the list
        // has to walk a copy.
        return Collections.<Player>unmodifiableCollection(players.values());
    }

    // An exact name first, else the online name that starts with it and is closest in length.
    public Player getPlayer(String name) {
        Player exact = players.get(name.toLowerCase());
        if (exact != null) return exact;
        Player found = null;
        int delta = Integer.MAX_VALUE;
        for (CraftPlayer p : players.values()) {
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && p.getName().length() - name.length() < delta) {
                found = p;
                delta = p.getName().length() - name.length();
            }
        }
        return found;
    }

    public int getMaxPlayers() {
        // Fixed at 20 in this stub, whereas CraftBukkit takes the limit from max-players in
        // server.properties.
        return 20;
    }

    public int broadcastMessage(String message) {
        for (Player p : getOnlinePlayers()) {
            p.sendMessage(message);
        }
        out(message);
        return players.size();
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new Inventory(owner, size, title);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        String label = parts[0].toLowerCase();
        PluginCommand command = commands.get(label);
        // Only plug-in commands and /plugins with /pl run here. A real server also runs its
        // built-in commands, such as /help, /? and /me, which this stub answers as unknown even
        // though they are in the help map.
        if (command == null && (label.equals("plugins") || label.equals("pl"))) {
            List<String> names = new ArrayList<String>();
            for (JavaPlugin p : plugins) names.add(p.getName());
            sender.sendMessage("Plugins (" + names.size() + "): " + String.join(", ", names));
            return true;
        }
        if (command == null) {
            sender.sendMessage(UNKNOWN);
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable e) {
            out("Unhandled exception executing command '" + label + "' in plugin " + command.getPlugin().getName());
            e.printStackTrace(System.out);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public World getWorld(String name) {
        for (World w : worlds) {
            // Names match case-sensitively here, whereas CraftBukkit looks worlds up by the
            // lower-cased name, so "World" finds "world" there but gives null in this stub.
            if (w.getName().equals(name)) return w;
        }
        return null;
    }

    public List<World> getWorlds() {
        return Collections.unmodifiableList(worlds);
    }

    public HelpMap getHelpMap() {
        return helpMap;
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public boolean hasPermission(String name, String node) {
        Set<String> nodes = permissions.get(name.toLowerCase());
        return nodes != null && nodes.contains(node.toLowerCase());
    }

    // ---- what happens to players ----

    public void callEvent(Event event) {
        pluginManager.callEvent(event);
    }

    public CraftPlayer join(String name) {
        String key = name.toLowerCase();
        if (players.containsKey(key)) {
            quit(players.get(key), "You logged in from another location");
        }
        // Every join starts at the first world's spawn, even for a player who has joined before. A
        // real server puts a returning player back where their saved data left them.
        CraftPlayer p = new CraftPlayer(this, name, getWorlds().get(0).getSpawnLocation(), played.contains(key));
        PlayerLoginEvent login = new PlayerLoginEvent(p);
        callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            out("[" + name + " kicked] " + login.getKickMessage());
            return null;
        }
        players.put(key, p);
        if (played.add(key)) {
            try {
                Files.write(playedFile.toPath(), Collections.singletonList(key), StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        PlayerJoinEvent join = new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game");
        callEvent(join);
        if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) {
            broadcastMessage(join.getJoinMessage());
        }
        return p;
    }

    public void quit(CraftPlayer p, String reason) {
        if (players.get(p.getName().toLowerCase()) != p) return;
        PlayerQuitEvent quit = new PlayerQuitEvent(p, ChatColor.YELLOW + p.getName() + " left the game");
        callEvent(quit);
        players.remove(p.getName().toLowerCase());
        p.closeInventory();
        if (quit.getQuitMessage() != null && !quit.getQuitMessage().isEmpty()) {
            broadcastMessage(quit.getQuitMessage());
        }
    }

    public void die(CraftPlayer p) {
        String message = p.getName() + (p.getKiller() == null ? " died" : " was slain by " + p.getKiller().getName());
        PlayerDeathEvent death = new PlayerDeathEvent(p, message);
        callEvent(death);
        if (death.getDeathMessage() != null && !death.getDeathMessage().isEmpty()) {
            broadcastMessage(death.getDeathMessage());
        }
        // The inventory and the armour drop where the player died, as item entities.
        PlayerInventory inv = p.getInventory();
        // The drops here are read from the inventory after the event and ignore the event's drop
        // list. On a real server the items dropped are the event's drops, which listeners can
        // change or clear.
        List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(inv.getContents()));
        drops.addAll(Arrays.asList(inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots()));
        Location at = p.getLocation();
        WorldServer world = ((CraftWorld) at.getWorld()).getHandle();
        for (ItemStack item : drops) {
            if (item != null) world.addEntity(new EntityItem(world, at.getX(), at.getY(), at.getZ(), item));
        }
        inv.clear();
        inv.setHelmet(null);
        inv.setChestplate(null);
        inv.setLeggings(null);
        inv.setBoots(null);
    }

    public void respawn(CraftPlayer p) {
        if (!p.isDead()) return;
        PlayerRespawnEvent event = new PlayerRespawnEvent(p, getWorlds().get(0).getSpawnLocation());
        callEvent(event);
        p.teleport(event.getRespawnLocation());
        p.setHealth(p.getMaxHealth());
        p.setFoodLevel(20);
        p.setKiller(null);
        out("[" + p.getName() + " respawned] " + p.getLocation());
    }

    public void chat(CraftPlayer p, String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, message);
            callEvent(event);
            if (!event.isCancelled()) {
                dispatchCommand(p, event.getMessage().substring(1));
            }
            return;
        }
        // The event is fired on the calling thread with async set to false, whereas a real server
        // fires player chat off the main thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, p, message, new LinkedHashSet<Player>(players.values()));
        callEvent(event);
        if (event.isCancelled()) return;
        String line = String.format(event.getFormat(), p.getName(), event.getMessage());
        for (Player r : event.getRecipients()) {
            r.sendMessage(line);
        }
        out(line);
    }

    // ---- the console ----

    /** Runs one console line; see the README for the lines it knows. */
    public void command(String line) {
        String[] a = line.trim().split(" +");
        if (a[0].isEmpty()) return;
        try {
            if (!playerLine(a, line.trim())) {
                switch (a[0]) {
                    case "tick":
                        for (int i = Integer.parseInt(a[1]); i > 0; i--) tick();
                        break;
                    case "ping":
                        ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server", players.size(), getMaxPlayers());
                        callEvent(ping);
                        out("MOTD: " + ping.getMotd());
                        out("Players: " + ping.getNumPlayers() + "/" + ping.getMaxPlayers());
                        break;
                    case "entities":
                        for (World w : worlds) {
                            for (Entity e : w.getEntities()) {
                                if (e instanceof Player) continue;
                                net.minecraft.server.v1_8_R3.Entity h = ((CraftEntity) e).getHandle();
                                out("entity " + e.getType() + " '" + e.getCustomName() + "' at " + e.getLocation() + (h instanceof EntityItem ? " " + item(((EntityItem) h).item) : ""));
                            }
                        }
                        break;
                    case "stop":
                        stop();
                        break;
                    default:
                        dispatchCommand(console, line.trim());
                }
            }
        } catch (RuntimeException e) {
            out("Console line failed: " + line + " (" + e + ")");
        }
    }

    private boolean playerLine(String[] a, String line) {
        if (a.length < 2) return false;
        if (a[0].equals("join")) {
            join(a[1]);
            return true;
        }
        if (a[0].equals("op")) {
            ops.add(a[1].toLowerCase());
            return true;
        }
        if (a[0].equals("perm")) {
            Set<String> nodes = permissions.get(a[1].toLowerCase());
            if (nodes == null) permissions.put(a[1].toLowerCase(), nodes = new HashSet<String>());
            nodes.add(a[2].toLowerCase());
            return true;
        }
        if (!Arrays.asList("quit", "as", "move", "hold", "use", "sign", "place", "break", "click", "sneak", "entity", "damage", "kill", "respawn", "show").contains(a[0])) {
            return false;
        }
        CraftPlayer p = players.get(a[1].toLowerCase());
        if (p == null) {
            out(a[1] + " is not online");
            return true;
        }
        String rest = line.length() > a[0].length() + a[1].length() + 2 ? line.substring(line.indexOf(a[1], a[0].length()) + a[1].length() + 1) : "";
        switch (a[0]) {
            case "quit":
                quit(p, null);
                break;
            case "as":
                chat(p, rest);
                break;
            case "move":
                World world = a.length > 5 ? getWorld(a[5]) : p.getWorld();
                Location from = p.getLocation();
                Location to = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), from.getYaw(), from.getPitch());
                PlayerMoveEvent move = new PlayerMoveEvent(p, from, to);
                // Cancelling the move event does not stop the move in this stub. A real server
                // puts a player whose move was cancelled back at the from location.
                callEvent(move);
                // A listener that teleported the player has already decided where the player is.
                if (p.getLocation().equals(from)) p.teleport(move.getTo());
                break;
            case "hold":
                String[] id = a[2].split(":");
                p.setItemInHand(new ItemStack(Material.getMaterial(Integer.parseInt(id[0])), a.length > 3 ? Integer.parseInt(a[3]) : 1, id.length > 1 ? Short.parseShort(id[1]) : 0));
                break;
            case "use":
                Block clicked = a.length > 4 ? block(p, a) : null;
                callEvent(new PlayerInteractEvent(p, clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), clicked));
                break;
            case "sign":
                Block b = block(p, a);
                // The text after the three coordinates, even when a coordinate repeats (sign P 1 64 1 ...).
                String[] words = line.split(" +", 6);
                String[] lines = Arrays.copyOf((words.length > 5 ? words[5] : "").split("\\|", -1), 4);
                for (int i = 0; i < 4; i++) if (lines[i] == null) lines[i] = "";
                SignChangeEvent sign = new SignChangeEvent(b, p, lines);
                callEvent(sign);
                if (!sign.isCancelled()) {
                    b.setType(Material.SIGN_POST);
                    for (int i = 0; i < 4; i++) ((Sign) b.getState()).setLine(i, sign.getLine(i));
                }
                break;
            case "place":
                BlockPlaceEvent place = new BlockPlaceEvent(block(p, a), p);
                callEvent(place);
                if (!place.isCancelled()) place.getBlock().setType(p.getItemInHand().getType() != Material.AIR && p.getItemInHand().getType().isBlock() ? p.getItemInHand().getType() : Material.STONE);
                out("[" + p.getName() + " place] " + (place.isCancelled() ? "cancelled" : "done"));
                break;
            case "break":
                BlockBreakEvent brk = new BlockBreakEvent(block(p, a), p);
                callEvent(brk);
                if (!brk.isCancelled()) brk.getBlock().setType(Material.AIR);
                out("[" + p.getName() + " break] " + (brk.isCancelled() ? "cancelled" : "done"));
                break;
            case "click":
                click(p, Integer.parseInt(a[2]), a.length > 3 && a[3].equals("right"), a.length > 3 && a[3].equals("shift"));
                break;
            case "sneak":
                p.setSneaking(a[2].equals("on"));
                break;
            case "entity":
                for (World w : worlds) {
                    for (Entity e : w.getEntities()) {
                        if (!(e instanceof Player) && e.getCustomName() != null && ChatColor.stripColor(e.getCustomName()).contains(rest)) {
                            callEvent(new PlayerInteractEntityEvent(p, e));
                            return true;
                        }
                    }
                }
                out("No entity named " + rest);
                break;
            case "damage":
                Player attacker = a.length > 2 ? getPlayer(a[2]) : null;
                EntityDamageEvent damage = attacker == null ? new EntityDamageEvent(p, 1) : new EntityDamageByEntityEvent(attacker, p, 1);
                callEvent(damage);
                out("[" + p.getName() + " damage] " + (damage.isCancelled() ? "cancelled" : "taken"));
                if (!damage.isCancelled()) {
                    p.setKiller(attacker);
                    p.setHealth(Math.max(0, p.getHealth() - damage.getDamage()));
                }
                break;
            case "kill":
                p.setKiller(a.length > 2 ? getPlayer(a[2]) : null);
                p.setHealth(0);
                break;
            case "respawn":
                respawn(p);
                break;
            default:
                show(p);
        }
        return true;
    }

    private Block block(Player p, String[] a) {
        return p.getWorld().getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
    }

    // A click on a slot of the open inventory (the player's own when none is open), or with "shift" a
    // shift-click on a slot of the player's own inventory. If no listener cancels it, the item moves
    // from that slot into the other inventory.
    private void click(CraftPlayer p, int slot, boolean right, boolean shift) {
        Inventory top = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
        Inventory inv = shift ? p.getInventory() : top;
        Inventory to = inv == top ? p.getInventory() : top;
        ItemStack current = inv.getItem(slot);
        InventoryAction action = current == null ? InventoryAction.NOTHING : shift ? InventoryAction.MOVE_TO_OTHER_INVENTORY
                : right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL;
        InventoryClickEvent click = new InventoryClickEvent(p, inv, top, inv == top ? slot : top.getSize() + slot, current, right, action);
        callEvent(click);
        out("[" + p.getName() + " click] " + (click.isCancelled() ? "cancelled" : "done"));
        if (!click.isCancelled() && current != null && inv.getItem(slot) == current && inv != to) {
            inv.setItem(slot, null);
            to.addItem(current);
        }
    }

    private void show(CraftPlayer p) {
        String n = "[" + p.getName() + " show] ";
        out(n + "at " + p.getLocation() + ", " + p.getGameMode() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
                + ", flying " + p.isFlying() + ", allow-flight " + p.getAllowFlight() + ", walk " + p.getWalkSpeed() + ", fly " + p.getFlySpeed());
        PlayerInventory inv = p.getInventory();
        items(n + "inventory ", inv);
        out(n + "armour " + item(inv.getHelmet()) + " / " + item(inv.getChestplate()) + " / " + item(inv.getLeggings()) + " / " + item(inv.getBoots()));
        out(n + "hand " + item(p.getItemInHand()));
        if (p.getOpenInventory() != null) {
            out(n + "open '" + p.getOpenInventory().getTitle() + "'");
            items(n + "open ", p.getOpenInventory());
        }
        Objective side = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (side != null) {
            out(n + "sidebar '" + side.getDisplayName() + "'");
            List<Score> scores = new ArrayList<Score>(side.getScores().values());
            Collections.sort(scores, (x, y) -> y.getScore() - x.getScore());
            for (Score s : scores) out(n + "sidebar " + s.getScore() + " " + s.getEntry());
        }
        out(n + "tablist '" + p.getHeader() + "' | '" + p.getFooter() + "'");
        Team team = p.getScoreboard().getPlayerTeam(p);
        out(n + "team " + (team == null ? "none" : team.getName() + " prefix '" + team.getPrefix() + "'"));
        List<String> hidden = new ArrayList<String>();
        for (Player h : p.getHidden()) hidden.add(h.getName());
        out(n + "hidden " + hidden);
    }

    private void items(String prefix, Inventory inv) {
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) != null) out(prefix + i + ": " + item(inv.getItem(i)));
        }
    }

    private static String item(ItemStack item) {
        if (item == null || item.getType() == Material.AIR) return "-";
        String s = item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "") + " x" + item.getAmount();
        ItemMeta meta = item.getItemMeta();
        if (meta != null && meta.hasDisplayName()) s += " '" + meta.getDisplayName() + "'";
        if (meta != null && meta.hasLore()) s += " " + meta.getLore();
        if (meta != null && meta.hasEnchants()) s += " " + meta.getEnchants().keySet().size() + " enchantment(s)";
        return s;
    }
}
