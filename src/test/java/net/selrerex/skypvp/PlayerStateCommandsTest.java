/*
 * Runs the player-state commands through the test server, both as players and from the console,
 * and checks the tagged output lines and the players' resulting state. The commands covered are
 * feed, heal, fly, speed, gamemode, clear, repair, skull, time, fix and kill. PstAda gets every
 * needed permission node once for the class and PstBo gets none, so PstBo's attempts are expected
 * to end with the no-permission message. Both join before and quit after each test. Chat lines
 * come tagged "[Name]" and titles "[Name title]", while console replies carry no tag and follow a
 * line break in the text output.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerStateCommandsTest {
    /**
     * These texts are compared verbatim, including the "×" separator and their spelling, so any
     * change to the plugin's messages must be copied here.
     */
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";
    private static final String NOT_ONLINE = "SkyPvP × Dieser Spieler is moment nicht online.";

    @BeforeClass
    public static void grant() {
        // Each node is "skypvp." plus the command name; /fix needs none of them, since PstBo, who
        // has no nodes, uses it successfully below.
        for (String node : new String[] {"feed", "heal", "fly", "speed", "gamemode", "clear", "repair", "skull", "time", "kill"}) {
            TestServer.run("perm PstAda skypvp." + node);
        }
    }

    @Before
    public void join() {
        TestServer.run("join PstAda", "join PstBo");
    }

    @After
    public void leave() {
        TestServer.run("quit PstAda", "quit PstBo");
    }

    /**
     * Casting to CraftPlayer ties these tests to the CraftBukkit server implementation the test
     * server runs.
     */
    private static CraftPlayer player(String name) {
        return (CraftPlayer) TestServer.get().getPlayer(name);
    }

    @Test
    public void feedFillsOwnOrNamedPlayersHunger() {
        // Different starting levels show that each target is filled to 20 on its own.
        player("PstAda").setFoodLevel(3);
        player("PstBo").setFoodLevel(5);
        String out = TestServer.text("as PstAda /feed", "as PstAda /feed PstBo");
        assertEquals(20, player("PstAda").getFoodLevel());
        assertEquals(20, player("PstBo").getFoodLevel());
        assertTrue(out.contains("[PstBo] SkyPvP × Dein Hunger wurde gestillt."));
        assertTrue(out.contains("[PstAda] SkyPvP × Du hast den Hunger von PstBo gestillt."));
    }

    @Test
    public void feedRefusesOfflineNamesExtraArgumentsAndPlayersWithoutPermission() {
        player("PstAda").setFoodLevel(5);
        // Four refusals in a row: an offline name, two arguments, a sender without permission, and
        // the console, which sends "feed" without "as".
        String out = TestServer.text("as PstAda /feed PstGhost", "as PstAda /feed PstBo PstAda", "as PstBo /feed", "feed");
        assertTrue(out.contains("[PstAda] " + NOT_ONLINE));
        assertTrue(out.contains("[PstAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /feed [Player]"));
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        assertTrue(out.contains("\nYou must be a Player, to use this Command!"));
        // PstAda's food is still 5, so none of the refused calls fell back to feeding the sender.
        assertEquals(5, player("PstAda").getFoodLevel());
    }

    @Test
    public void healRestoresHealthAndFoodAlsoFromTheConsole() {
        // Each "damage" takes one health point, as the 19 asserted below shows, so a full heal
        // reads 20.
        TestServer.run("damage PstAda", "damage PstBo");
        player("PstAda").setFoodLevel(2);
        // The second command comes from the console, which may heal a named player.
        String out = TestServer.text("as PstAda /heal", "heal PstBo");
        assertEquals(20, player("PstAda").getHealth(), 0);
        assertEquals(20, player("PstAda").getFoodLevel());
        assertEquals(20, player("PstBo").getHealth(), 0);
        assertTrue(out.contains("[PstAda] SkyPvP × Du wurdest geheilt."));
        assertTrue(out.contains("\nSkyPvP × Du hast PstBo geheilt."));

        TestServer.run("damage PstBo");
        out = TestServer.text("as PstBo /heal", "as PstAda /heal PstGhost");
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        assertTrue(out.contains("[PstAda] " + NOT_ONLINE));
        // The refused /heal leaves PstBo at 19 after the single damage step.
        assertEquals(19, player("PstBo").getHealth(), 0);
    }

    @Test
    public void flyTogglesAndEndsAFlightInProgress() {
        String out = TestServer.text("as PstAda /fly");
        assertTrue(out.contains("[PstAda title] Fly | » AKTIVIERT"));
        assertTrue(player("PstAda").getAllowFlight());

        // Flight is switched on before toggling off, to check that /fly also ends an active flight
        // and not just the permission to fly.
        player("PstAda").setFlying(true);
        out = TestServer.text("as PstAda /fly");
        assertTrue(out.contains("[PstAda title] Fly | » DEAKTIVIERT"));
        assertFalse(player("PstAda").getAllowFlight());
        assertFalse(player("PstAda").isFlying());

        // An extra argument is refused; it must not switch flight back on, as the check after it
        // confirms.
        out = TestServer.text("as PstAda /fly on", "as PstBo /fly");
        assertTrue(out.contains("[PstAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /fly"));
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        assertFalse(player("PstAda").getAllowFlight() || player("PstBo").getAllowFlight());
    }

    @Test
    public void speedSetsWalkSpeedOrFlySpeedWhileFlying() {
        assertTrue(TestServer.text("as PstAda /speed 5").contains("[PstAda title] Speed | » 5"));
        // The argument n becomes a speed of n/10, so 5 gives a walk speed of 0.5 and, below, 10
        // gives a fly speed of 1.0.
        assertEquals(0.5f, player("PstAda").getWalkSpeed(), 0.001f);

        player("PstAda").setAllowFlight(true);
        player("PstAda").setFlying(true);
        TestServer.run("as PstAda /speed 10");
        assertEquals(1.0f, player("PstAda").getFlySpeed(), 0.001f);
        // The walk speed is still 0.5, so while flying only the fly speed changes.
        assertEquals(0.5f, player("PstAda").getWalkSpeed(), 0.001f);
    }

    @Test
    public void speedAcceptsOnlyOneToTen() {
        String out = TestServer.text("as PstAda /speed 0", "as PstAda /speed 11", "as PstAda /speed fast", "as PstBo /speed 2");
        // Splitting with limit -1 and subtracting one counts how often the usage text appears;
        // both 0 and 11 must show it, while "fast" gets its own not-a-number line.
        assertEquals(2, out.split("Bitte probiere dies: /speed <1,2,3,...>", -1).length - 1);
        assertTrue(out.contains("[PstAda] SkyPvP × fast is not a number!"));
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        // 0.2 is the Bukkit default walk speed, so none of the refused calls changed either
        // player.
        assertEquals(0.2f, player("PstAda").getWalkSpeed(), 0.001f);
        assertEquals(0.2f, player("PstBo").getWalkSpeed(), 0.001f);
    }

    @Test
    public void gamemodeSetsOwnOrNamedPlayersMode() {
        // The /gm alias and the full /gamemode name are both accepted; per the assertions, 1, 2
        // and 3 select creative, adventure and spectator, and the named target receives the title.
        String out = TestServer.text("as PstAda /gm 1", "as PstAda /gamemode 2 PstBo");
        assertEquals(GameMode.CREATIVE, player("PstAda").getGameMode());
        assertEquals(GameMode.ADVENTURE, player("PstBo").getGameMode());
        assertTrue(out.contains("[PstAda title] GameMode | » CREATIVE"));
        assertTrue(out.contains("[PstBo title] GameMode | » ADVENTURE"));
        assertTrue(out.contains("PstBo ist jetzt im ADVENTURE Modus."));

        // The console may set a named player's mode.
        TestServer.run("gamemode 3 PstBo");
        assertEquals(GameMode.SPECTATOR, player("PstBo").getGameMode());
    }

    @Test
    public void gamemodeRefusesUnknownModesOfflineNamesAndPlayersWithoutPermission() {
        String out = TestServer.text("as PstAda /gm 4", "as PstAda /gm", "as PstAda /gm 1 PstGhost", "as PstBo /gm 1", "gamemode 1");
        // Two usage lines are expected, one for "/gm 4" and one for bare "/gm"; the brackets are
        // escaped because split takes a regex.
        assertEquals(2, out.split("Bitte probiere dies: /gm <0-3> \\[Player\\]", -1).length - 1);
        assertTrue(out.contains("[PstAda] " + NOT_ONLINE));
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        assertTrue(out.contains("You must be a Player, to use this Command!"));
        // Both players are still in survival, so no refused call changed a mode.
        assertEquals(GameMode.SURVIVAL, player("PstAda").getGameMode());
        assertEquals(GameMode.SURVIVAL, player("PstBo").getGameMode());
    }

    @Test
    public void clearEmptiesInventoryAndArmour() {
        TestServer.run("hold PstBo 276", "hold PstAda 1 5");
        player("PstBo").getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        player("PstBo").getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
        String out = TestServer.text("as PstAda /clear PstBo", "as PstAda /clear");
        assertTrue(out.contains("[PstBo] SkyPvP × Dein Inventar wurde geleert."));
        assertTrue(out.contains("[PstAda] SkyPvP × Du hast das Inventar von PstBo geleert."));
        assertEquals(Material.AIR, player("PstBo").getItemInHand().getType());
        // Null armour slots show that /clear empties armour as well as the hand.
        assertNull(player("PstBo").getInventory().getHelmet());
        assertNull(player("PstBo").getInventory().getBoots());
        assertEquals(Material.AIR, player("PstAda").getItemInHand().getType());

        // A new item is put in PstAda's hand so the two refused clears can be seen to leave it
        // there.
        out = TestServer.text("hold PstAda 1", "as PstBo /clear PstAda", "as PstAda /clear PstGhost");
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        assertTrue(out.contains("[PstAda] " + NOT_ONLINE));
        assertEquals(Material.STONE, player("PstAda").getItemInHand().getType());
    }

    @Test
    public void repairMendsOnlyItemsWithDurability() {
        // The value after the colon is the durability, 900 here, which /repair must bring to 0.
        String out = TestServer.text("hold PstAda 276:900", "as PstAda /repair");
        assertTrue(out.contains("[PstAda] SkyPvP × Dein Item wurde repariert."));
        assertEquals(0, player("PstAda").getItemInHand().getDurability());

        out = TestServer.text("hold PstAda 35:14", "as PstAda /repair");
        assertTrue(out.contains("[PstAda] SkyPvP × Dieses Item kann nicht repariert werden!"));
        // The wool keeps its value of 14 because it has no durability to repair.
        assertEquals(14, player("PstAda").getItemInHand().getDurability());

        assertTrue(TestServer.text("as PstBo /repair").contains("[PstBo] " + NO_PERM));
        // Clearing first empties the hand, so /repair reaches its no-item branch.
        assertTrue(TestServer.text("as PstAda /clear", "as PstAda /repair").contains("[PstAda] SkyPvP × Du hast kein Item in der Hand!"));
    }

    @Test
    public void skullGivesTheNamedPlayersHead() {
        String out = TestServer.text("as PstAda /skull Notch", "as PstAda /skull", "as PstBo /skull Notch");
        assertTrue(out.contains("[PstAda] SkyPvP × Du hast den Kopf von Notch bekommen."));
        ItemStack head = player("PstAda").getInventory().getItem(0);
        assertEquals(Material.SKULL_ITEM, head.getType());
        // Skull data 3 is the player-head variant, and the meta's owner must be the name that was
        // given.
        assertEquals(3, head.getDurability());
        assertEquals("Notch", ((SkullMeta) head.getItemMeta()).getOwner());
        assertTrue(out.contains("[PstAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /skull <Name>"));
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        // PstBo's first slot stays empty because he lacks the permission.
        assertNull(player("PstBo").getInventory().getItem(0));
    }

    @Test
    public void timeSetsDayOrNightInTheSendersWorld() {
        World world = player("PstAda").getWorld();
        // The world is shared with the other tests, so its time is saved here and restored in
        // finally.
        long before = world.getTime();
        try {
            assertTrue(TestServer.text("as PstAda /time night").contains("[PstAda] SkyPvP × Die Zeit wurde auf Nacht gesetzt."));
            // Night sets the time to 13000 and day sets it to 1000; "noon" is refused and leaves
            // it at 1000.
            assertEquals(13000, world.getTime());
            assertTrue(TestServer.text("as PstAda /time day").contains("[PstAda] SkyPvP × Die Zeit wurde auf Tag gesetzt."));
            assertEquals(1000, world.getTime());
            String out = TestServer.text("as PstAda /time noon", "as PstBo /time night");
            assertTrue(out.contains("Bitte probiere dies: /time <day/night>"));
            assertTrue(out.contains("[PstBo] " + NO_PERM));
            assertEquals(1000, world.getTime());
        } finally {
            world.setTime(before);
        }
    }

    @Test
    public void fixWorksAgainOnlyAfterTenSeconds() {
        assertTrue(TestServer.text("as PstBo /fix").contains("[PstBo] SkyPvP × Du wurdest gefixt."));
        String wait = "[PstBo] SkyPvP × Du musst 10s warten, bevor du den Befehl wieder eingeben kannst.";
        assertTrue(TestServer.text("as PstBo /fix").contains(wait));
        // At 20 ticks a second the 10 s wait is 200 ticks: after 199 ticks the command is still
        // blocked, and one more tick frees it.
        assertTrue(TestServer.text("tick 199", "as PstBo /fix").contains(wait));
        assertTrue(TestServer.text("tick 1", "as PstBo /fix").contains("[PstBo] SkyPvP × Du wurdest gefixt."));
    }

    @Test
    public void killKillsTheNamedPlayer() {
        String out = TestServer.text("as PstAda /kill PstBo");
        assertTrue(out.contains("[PstAda] SkyPvP × Der Spieler PstBo wurde getötet."));
        assertTrue(player("PstBo").isDead());

        // PstBo respawns first so that his refused /kill runs from a living player.
        out = TestServer.text("respawn PstBo", "as PstBo /kill PstAda", "as PstAda /kill PstGhost", "as PstAda /kill");
        assertTrue(out.contains("[PstBo] " + NO_PERM));
        assertTrue(out.contains("[PstAda] " + NOT_ONLINE));
        assertTrue(out.contains("Bitte probiere dies: /kill <Player>"));
        assertFalse(player("PstAda").isDead());
    }
}
