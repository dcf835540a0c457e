/*
 * Checks the plug-in's world rules. Building is refused in the pvp world once a spawn is set and
 * near a farm world, and /build toggles a player's exemption. No damage is taken at or above the
 * damage height and falling below the death height kills, both in the pvp world only. Each test
 * reads the tagged results of place, break, damage and move lines in the order they were sent.
 * After each test the Locations, High and worlds sections are removed and saved, so the next test
 * starts without a map.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Files;

import org.junit.After;
import org.junit.Test;

public class WorldRulesTest {
    @After
    public void restoreMap() {
        for (String key : new String[] {"Locations", "High", "worlds"}) {
            Files.data.set(key, null);
        }
        Files.saveFILE(Files.data, Files.DATA);
    }

    @Test
    public void buildingIsBlockedInThePvpWorldRightAfterSetspawn() {
        TestServer.run("join RuleBuilder", "op RuleBuilder", "as RuleBuilder /edit", "join RuleGuest");
        // No spawn has been set yet, so the guest may still build here.
        assertTrue(TestServer.text("place RuleGuest 3 60 3").contains("[RuleGuest place] done"));
        TestServer.run("as RuleBuilder /editmap setspawn");
        String out = TestServer.text("place RuleGuest 3 61 3", "break RuleGuest 3 60 3", "place RuleBuilder 3 61 3",
                "move RuleGuest 0 64 0 world_nether", "place RuleGuest 3 61 3");
        // The guest's place and break are refused, the op in edit mode may place, and the same
        // guest may place again once moved to world_nether.
        assertTrue(out.contains("[RuleGuest place] cancelled\n[RuleGuest break] cancelled\n[RuleBuilder place] done\n[RuleGuest place] done"));
    }

    @Test
    public void buildCommandLetsAPlayerBuildUntilCalledAgain() {
        TestServer.run("join RuleMapper", "op RuleMapper", "as RuleMapper /edit", "as RuleMapper /editmap setspawn",
                "perm RuleMason skypvp.build", "join RuleMason", "join RuleNoBuild");
        // Each /build flips the state, so the first place goes through and the one after the
        // second /build is refused. An argument, or missing skypvp.build, gives an error instead
        // of a toggle.
        String out = TestServer.text("as RuleMason /build", "place RuleMason 4 60 4", "as RuleMason /build", "place RuleMason 4 61 4",
                "as RuleMason /build now", "as RuleNoBuild /build");
        assertTrue(out.contains("[RuleMason] SkyPvP × Du kannst nun bauen.\n[RuleMason sound] LAVA_POP\n[RuleMason place] done"));
        assertTrue(out.contains("[RuleMason] SkyPvP × Du kannst nun nicht mehr bauen.\n[RuleMason sound] LAVA_POP\n[RuleMason place] cancelled"));
        assertTrue(out.contains("[RuleMason] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /build"));
        assertTrue(out.contains("[RuleNoBuild] SkyPvP × Du hast nicht die benötigte Berechtigung!"));
    }

    @Test
    public void buildingIsBlockedNearAFarmworldRightAfterEditmap() {
        TestServer.run("join RuleFarmer", "op RuleFarmer", "as RuleFarmer /edit", "move RuleFarmer 0 64 0 world_nether",
                "as RuleFarmer /editmap farmworld nether", "join RuleMiner", "move RuleMiner 10 64 10 world_nether");
        // The farm world is set while standing at 0,0 in the nether. Places at 199 and at -199 are
        // expected to be refused, while one at x 200 goes through, as does the op placing close
        // by.
        String out = TestServer.text("place RuleMiner 199 64 -199", "break RuleMiner -199 64 0", "place RuleMiner 200 64 0",
                "place RuleFarmer 5 64 5");
        assertTrue(out.contains("[RuleMiner place] cancelled\n[RuleMiner sound] LAVA_POP\n[RuleMiner break] cancelled"));
        assertTrue(out.contains("[RuleMiner place] done\n[RuleFarmer place] done"));
    }

    @Test
    public void noDamageAtOrAboveTheDamageHeightInThePvpWorld() {
        TestServer.run("join RuleKeeper", "op RuleKeeper", "as RuleKeeper /edit", "join RuleFighter", "join RuleTarget",
                "move RuleTarget 0 100 0");
        assertTrue(TestServer.text("damage RuleTarget RuleFighter").contains("[RuleTarget damage] taken"));
        TestServer.run("as RuleKeeper /editmap setspawn", "move RuleKeeper 0 80.5 0", "as RuleKeeper /editmap sethigh damage");
        // Expected results: damage is cancelled at y 100 and at y 80, with or without an attacker.
        // It is taken at 79.9 and in world_nether at 100. So the height set from y 80.5 protects y
        // 80 but not 79.9.
        String out = TestServer.text("damage RuleTarget RuleFighter", "move RuleTarget 0 80 0", "damage RuleTarget",
                "move RuleTarget 0 79.9 0", "damage RuleTarget RuleFighter", "move RuleTarget 0 100 0 world_nether",
                "damage RuleTarget RuleFighter");
        assertTrue(out.contains("[RuleTarget damage] cancelled\n[RuleTarget damage] cancelled\n[RuleTarget damage] taken\n[RuleTarget damage] taken"));
    }

    @Test
    public void fallingBelowTheDeathHeightKillsAndEmptiesTheInventory() {
        TestServer.run("join RuleWarden", "op RuleWarden", "as RuleWarden /edit", "move RuleWarden 7 70 7",
                "as RuleWarden /editmap setspawn", "move RuleWarden 0 40 0", "as RuleWarden /editmap sethigh death",
                "join RuleFaller", "hold RuleFaller 276");
        // Neither the faller at y 40 and above nor RuleWarden, who is in edit mode, may get a
        // death message.
        assertFalse(TestServer.text("move RuleFaller 0 45 0", "move RuleFaller 0 40 0", "move RuleWarden 0 20 0", "move RuleWarden 0 10 0")
                .contains("gestorben"));
        // At y 39 the faller is expected to die. The tick lets the respawn happen before "show"
        // prints the player. The respawn must be at the spawn set at 7 70 7, and the sword must be
        // gone.
        String out = TestServer.text("move RuleFaller 0 39 0", "move RuleFaller 0 30 0", "tick 1", "show RuleFaller");
        assertTrue(out.contains("[RuleFaller] SkyPvP × Du bist gestorben."));
        assertTrue(out.contains("[RuleFaller respawned] world 7.0 70.0 7.0"));
        assertFalse(out.contains("DIAMOND_SWORD"));
        // In world_nether even y 5 must not count as below the death height.
        assertFalse(TestServer.text("move RuleFaller 0 10 0 world_nether", "move RuleFaller 0 5 0 world_nether").contains("gestorben"));
    }
}
