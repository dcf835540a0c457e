/*
 * Tests /spawn and the enderchest command against a fixed setup: world "world" is the pvp world,
 * heights below 100 are the fight zone, and spawn is at y 120. /spawn moves a player at once
 * outside the zone or in another world, but inside the zone it waits 60 ticks and cancels if the
 * player moves. /ec opens only at or above the limit in the pvp world. setUp saves the three
 * Files.data values it overwrites, and restore writes them back and saves the file.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.World;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.selrerex.skypvp.main.Files;

public class SpawnTest {
    /**
     * These fields keep the values found before setUp so that restore can put them back.
     */
    private Object pvpWorld;
    private Object damageHeight;
    private Location spawn;

    // The pvp world is "world", the fight zone is below y 100 and spawn is at y 120.
    @Before
    public void setUp() {
        World world = TestServer.get().getWorld("world");
        pvpWorld = Files.data.get("worlds.pvp");
        damageHeight = Files.data.get("High.damage");
        // A missing spawn is recorded as null so that restore removes the key instead of writing a
        // location.
        spawn = Files.data.contains("Locations.spawn") ? Files.getDATAloc("Locations.spawn") : null;
        Files.data.set("worlds.pvp", "world");
        Files.data.set("High.damage", 100);
        Files.addDATALocation(new Location(world, 0.5, 120, 0.5), "Locations.spawn");
        TestServer.run("join SpwAda", "join SpwBo");
    }

    @After
    public void restore() {
        TestServer.run("quit SpwAda", "quit SpwBo");
        Files.data.set("worlds.pvp", pvpWorld);
        Files.data.set("High.damage", damageHeight);
        if (spawn == null) {
            Files.data.set("Locations.spawn", null);
        } else {
            Files.addDATALocation(spawn, "Locations.spawn");
        }
        // Saving writes the restored values to the data file as well as to memory.
        Files.saveFILE(Files.data, Files.DATA);
    }

    private static double y(String name) {
        return TestServer.get().getPlayer(name).getLocation().getY();
    }

    @Test
    public void spawnIsInstantAtSpawnHeightAndInOtherWorlds() {
        TestServer.run("move SpwAda 5 100 5", "as SpwAda /spawn");
        // At y 100 the player is not in the fight zone, so the teleport to the spawn location is
        // immediate.
        assertEquals("world 0.5 120.0 0.5 0.0 0.0", TestServer.get().getPlayer("SpwAda").getLocation().toString());

        TestServer.run("move SpwAda 5 40 5 world_nether", "as SpwAda /spawn");
        assertEquals("world 0.5 120.0 0.5 0.0 0.0", TestServer.get().getPlayer("SpwAda").getLocation().toString());
    }

    @Test
    public void spawnWaitsThreeSecondsInTheFightZone() {
        // A second /spawn during the wait is refused with the already-waiting message.
        String out = TestServer.text("move SpwAda 5 99 5", "as SpwAda /spawn", "as SpwAda /spawn");
        assertTrue(out.contains("[SpwAda] SkyPvP × Bitte warte 3s, da du in der Todeszone bist."));
        assertTrue(out.contains("[SpwAda] SkyPvP × Du wartest bereits. Bitte habe etwas geduld."));
        // At 20 ticks a second the wait is 60 ticks: after 59 the player is still at y 99, and the
        // 60th tick teleports.
        TestServer.run("tick 59");
        assertEquals(99, y("SpwAda"), 0);
        TestServer.run("tick 1");
        assertEquals(120, y("SpwAda"), 0);
    }

    @Test
    public void movingDuringTheWaitCancelsTheTeleport() {
        // A move of one block during the wait is enough to cancel it.
        TestServer.run("move SpwBo 5 90 5", "as SpwBo /spawn", "move SpwBo 6 90 5");
        assertTrue(TestServer.text("tick 60").contains("[SpwBo] SkyPvP × Du hast dich bewegt, deshalb wirst du nicht zum Spawn teleportiert!"));
        assertEquals(90, y("SpwBo"), 0);
        // After a cancelled wait, a new /spawn starts a fresh 3 s wait.
        assertTrue(TestServer.text("as SpwBo /spawn", "tick 60").contains("Bitte warte 3s"));
    }

    @Test
    public void enderchestOpensOnlyAtSpawn() {
        TestServer.run("perm SpwAda skypvp.enderchest");
        String out = TestServer.text("move SpwAda 5 100 5", "as SpwAda /ec");
        assertTrue(out.contains("[SpwAda inventory] container.enderchest"));

        out = TestServer.text("move SpwAda 5 99 5", "as SpwAda /ec", "move SpwAda 5 120 5 world_nether", "as SpwAda /enderchest");
        // Two refusals are counted: y 99 in the pvp world, and the nether even at y 120.
        assertEquals(2, out.split("\\[SpwAda\\] SkyPvP × Du kannst die Enderchest erst am Spawn öffnen!", -1).length - 1);
        assertFalse(out.contains("inventory"));

        out = TestServer.text("as SpwBo /ec");
        assertTrue(out.contains("[SpwBo] SkyPvP × Du hast nicht die benötigte Berechtigung!"));
        assertFalse(out.contains("inventory"));
    }
}
