/*
 * Tests the plug-in's villagers placed with /editmap setvillager: each spawns once under its name,
 * opens its own menu, can be removed in edit mode and survives the item sweep. After each test the
 * Locations, High and worlds sections of the data file are removed and saved. spawnV then runs for
 * all four kinds against that emptied data before the next test starts.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityTypes;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.SpawnVillager;
import net.selrerex.skypvp.utils.Villager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Test;

public class VillagerTest {
    private static int count(String text, String part) {
        // Counts literal matches. Pattern.quote makes characters such as "»" or "." match
        // themselves, and limit -1 keeps trailing empty pieces; splitting "a x a" on "a" gives 3
        // pieces, so 2 matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * get(null) works because the field is static; setAccessible is needed because the field is
     * private.
     */
    private static Map<?, ?> registry(String field) throws Exception {
        Field f = EntityTypes.class.getDeclaredField(field);
        f.setAccessible(true);
        return (Map<?, ?>) f.get(null);
    }

    @After
    public void removeVillagersAndLocations() {
        for (String key : new String[] {"Locations", "High", "worlds"}) {
            Files.data.set(key, null);
        }
        Files.saveFILE(Files.data, Files.DATA);
        for (String kind : new String[] {"all", "adminshop", "cases", "dailyrewards"}) {
            new Villager(JavaPlugin.getPlugin(Main.class)).spawnV(kind);
        }
    }

    @Test
    public void setvillagerSpawnsOneNamedVillagerThatTheDelayedSpawnDoesNotDouble() throws Exception {
        TestServer.run("join VillSetter", "op VillSetter", "as VillSetter /edit", "move VillSetter 20 64 20");
        String out = TestServer.text("as VillSetter /editmap setvillager all", "entities");
        assertTrue(out.contains("[VillSetter] SkyPvP × Du hast erfolgreich den Villager - All gesetzt."));
        assertTrue(out.contains("entity VILLAGER '» Hauptmenü' at world 20.0 64.0 20.0"));
        // Setting the same kind again at x 22 and then running 200 ticks gives any delayed spawn
        // time to run. Exactly one villager with that name may remain, and it must stand at the
        // new spot.
        String moved = TestServer.text("move VillSetter 22 64 20", "as VillSetter /editmap setvillager all", "tick 200", "entities");
        assertEquals(1, count(moved, "entity VILLAGER '» Hauptmenü'"));
        // The custom class must be registered in d (class to name) as "Villager", and must not be
        // a key in c.
        assertEquals("Villager", registry("d").get(SpawnVillager.class));
        assertFalse(registry("c").containsKey(SpawnVillager.class));
        assertTrue(moved.contains("entity VILLAGER '» Hauptmenü' at world 22.0 64.0 20.0"));
    }

    @Test
    public void eachVillagerOpensItsMenu() {
        TestServer.run("join VillMaker", "op VillMaker", "as VillMaker /edit",
                "move VillMaker 30 64 30", "as VillMaker /editmap setvillager all",
                "move VillMaker 32 64 30", "as VillMaker /editmap setvillager adminshop",
                "move VillMaker 34 64 30", "as VillMaker /editmap setvillager cases",
                "move VillMaker 36 64 30", "as VillMaker /editmap setvillager dailyrewards", "join VillGuest");
        // Villager names and menu titles differ. For example, the Cases villager is expected to
        // open the inventory titled "» Lootboxen".
        assertTrue(TestServer.text("entity VillGuest Hauptmenü").contains("[VillGuest inventory] » Haupt Menü"));
        assertTrue(TestServer.text("entity VillGuest Admin Shop").contains("[VillGuest inventory] » Admin Shop"));
        assertTrue(TestServer.text("entity VillGuest Cases").contains("[VillGuest inventory] » Lootboxen"));
        assertTrue(TestServer.text("entity VillGuest Tägliche").contains("[VillGuest inventory] » Rewards"));
    }

    @Test
    public void removingAVillagerInEditModeKeepsTheSpawn() {
        TestServer.run("join VillRemover", "op VillRemover", "as VillRemover /edit", "move VillRemover 5 70 5",
                "as VillRemover /editmap setspawn", "move VillRemover 40 64 40", "as VillRemover /editmap setvillager cases",
                "hold VillRemover 331");
        assertTrue(TestServer.text("entity VillRemover Cases").contains("[VillRemover inventory] » Lootboxen"));
        // In edit mode, interacting while sneaking is expected to remove the villager instead of
        // opening its menu. So neither an inventory line nor the Cases entity may appear.
        String out = TestServer.text("sneak VillRemover on", "entity VillRemover Cases", "entities");
        assertFalse(out.contains("inventory"));
        assertFalse(out.contains("'» Cases'"));
        // Loaded from disk rather than from memory, so the removal must already be saved. The
        // spawn and pvp world written by setspawn must still be there.
        YamlConfiguration disk = YamlConfiguration.loadConfiguration(Files.DATA);
        assertFalse(disk.contains("Locations.villager.cases"));
        assertTrue(disk.contains("Locations.spawn"));
        assertEquals("world", disk.getString("worlds.pvp"));
    }

    @Test
    public void clearLagRemovesTheDroppedItemsButNotTheVillagers() {
        TestServer.run("join VillLag", "op VillLag", "as VillLag /edit", "move VillLag 50 64 50", "as VillLag /editmap setvillager all",
                "join VillDead", "move VillDead 60 64 60", "hold VillDead 276", "kill VillDead");
        assertTrue(TestServer.text("entities").contains("entity DROPPED_ITEM '' at world 60.0 64.0 60.0 0.0 0.0 DIAMOND_SWORD x1"));
        // At 20 ticks a second, 13200 ticks is 11 minutes. That covers the 1-minute and 1-second
        // warnings and the sweep itself.
        String out = TestServer.text("tick 13200", "entities");
        assertTrue(out.contains("Alle Items werden in 1 min entfernt!") && out.contains("Alle Items werden in 1s entfernt!"));
        assertTrue(out.contains("Alle Items wurden vom Boden entfernt!"));
        assertFalse(out.contains("entity DROPPED_ITEM"));
        assertTrue(out.contains("entity VILLAGER '» Hauptmenü' at world 50.0 64.0 50.0"));
    }
}
