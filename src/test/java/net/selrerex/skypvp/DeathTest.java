/*
 * Checks kill and death handling. It covers the messages to killer and victim, the coins, kills,
 * deaths and elo stored in skypvpTable, respawning at the stored spawn, and killstreak
 * announcements. TestServer's "kill victim killer" causes the death, and "tick 1" lets the respawn
 * happen. restoreMap removes the Locations, High and worlds sections after each test and saves the
 * file, so a spawn set in one test does not reach the next.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Test;

public class DeathTest {
    /**
     * Reads one column for a player through plugin.c().get and casts it to Integer, so it only
     * suits integer columns.
     */
    private static int stat(String name, String column) {
        return (Integer) JavaPlugin.getPlugin(Main.class).c().get(name, "skypvpTable", column);
    }

    @After
    public void restoreMap() {
        for (String key : new String[] {"Locations", "High", "worlds"}) {
            Files.data.set(key, null);
        }
        Files.saveFILE(Files.data, Files.DATA);
    }

    @Test
    public void killerGetsCoinsAndEloAndTheVictimRespawnsAtTheSpawn() {
        TestServer.run("join DeathHost", "op DeathHost", "as DeathHost /edit", "move DeathHost 9 72 -9",
                "as DeathHost /editmap setspawn", "join DeathKiller", "join DeathVictim");
        String out = TestServer.text("kill DeathVictim DeathKiller");
        // The figures start from an elo of 1000: the killer gains 10 to reach 1010 and the victim
        // loses 5 to reach 995, as the stat checks below confirm.
        assertTrue(out.contains("[DeathVictim] SkyPvP × Du wurdest von DeathKiller getötet (-5 Elo)."));
        assertTrue(out.contains("[DeathKiller] SkyPvP × Du hast DeathVictim getötet (10 Elo) (100 Coins)."));
        assertFalse(out.contains("was slain by"));
        assertTrue(TestServer.text("tick 1").contains("[DeathVictim respawned] world 9.0 72.0 -9.0"));
        assertEquals(100, stat("DeathKiller", "coins"));
        assertEquals(1, stat("DeathKiller", "kills"));
        assertEquals(1010, stat("DeathKiller", "elo"));
        assertEquals(1, stat("DeathVictim", "death"));
        assertEquals(995, stat("DeathVictim", "elo"));
    }

    @Test
    public void deathWithoutKillerOnlyCountsTheDeath() {
        String out = TestServer.text("join DeathAlone", "kill DeathAlone", "tick 1");
        assertTrue(out.contains("[DeathAlone] SkyPvP × Du bist gestorben."));
        assertTrue(out.contains("[DeathAlone respawned]"));
        assertEquals(1, stat("DeathAlone", "death"));
        // With no killer the elo stays at 1000, and only the death count goes up.
        assertEquals(1000, stat("DeathAlone", "elo"));
    }

    @Test
    public void killstreaksAreAnnouncedAtListedCountsAndWhenBroken() {
        TestServer.run("join StreakHunter", "join StreakPrey");
        StringBuilder out = new StringBuilder();
        // Five kills in a row produce announcements at 3 and 5 but not at 4, so only the listed
        // counts are announced.
        for (int i = 0; i < 5; i++) {
            out.append(TestServer.text("kill StreakPrey StreakHunter", "tick 1"));
        }
        assertTrue(out.toString().contains("SkyPvP × Der Spieler StreakHunter hat nun eine Killstreak von 3."));
        assertFalse(out.toString().contains("Killstreak von 4."));
        assertTrue(out.toString().contains("SkyPvP × Der Spieler StreakHunter hat nun eine Killstreak von 5."));
        // When the prey kills the hunter, the broken streak is named with its length, 5.
        assertTrue(TestServer.text("kill StreakHunter StreakPrey").contains("SkyPvP × Der Spieler StreakPrey hat die Killstreak von StreakHunter (5) gebrochen."));
    }
}
