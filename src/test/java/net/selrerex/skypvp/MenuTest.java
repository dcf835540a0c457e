/*
 * Drives the clickable menus opened from villagers and items: the main menu and its submenus, farm
 * worlds, admin shop, kits, cases, daily rewards, particles, prefixes and rank books. Class setup
 * uses an opped player in edit mode to place one villager of each kind and to set a damage height
 * at 0 64 0. Teardown clears the Locations, High and worlds keys, saves the data file and calls
 * spawnV for each villager kind. Tests open a menu with the entity command naming the villager,
 * press slots by number, and read stored values back with the value helper.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Ccore;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.Villager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    /**
     * Casts the result to Integer and unboxes it, so it suits integer columns only.
     */
    private static int value(String name, String table, String column) {
        return (Integer) JavaPlugin.getPlugin(Main.class).c().get(name, table, column);
    }

    private static int coins(String name) {
        return value(name, "skypvpTable", "coins");
    }

    /**
     * Writes coins straight to the database, so a test can set a balance that the menu then reads.
     */
    private static void setCoins(String name, int coins) throws Exception {
        TestServer.sql("UPDATE skypvpTable SET coins=" + coins + " WHERE name='" + name + "'");
    }

    @BeforeClass
    public static void placeVillagers() {
        // Each setvillager call follows a move, so every villager kind sits at its own position.
        // The final sethigh damage at height 64 is the height the particle test's moves are
        // measured against.
        TestServer.run("join MenuSetter", "op MenuSetter", "as MenuSetter /edit",
                "move MenuSetter 50 64 50", "as MenuSetter /editmap setvillager all",
                "move MenuSetter 52 64 50", "as MenuSetter /editmap setvillager adminshop",
                "move MenuSetter 54 64 50", "as MenuSetter /editmap setvillager cases",
                "move MenuSetter 56 64 50", "as MenuSetter /editmap setvillager dailyrewards",
                "move MenuSetter 0 64 0", "as MenuSetter /editmap sethigh damage");
    }

    @AfterClass
    public static void removeVillagers() {
        // Removing these keys and saving takes the setup's entries back out of the data file
        // before the villager kinds are spawned again.
        for (String key : new String[] {"Locations", "High", "worlds"}) {
            Files.data.set(key, null);
        }
        Files.saveFILE(Files.data, Files.DATA);
        for (String kind : new String[] {"all", "adminshop", "cases", "dailyrewards"}) {
            new Villager(JavaPlugin.getPlugin(Main.class)).spawnV(kind);
        }
    }

    @Test
    public void mainMenuLeadsToItsSubmenusAndBack() {
        // Each submenu is entered from a main-menu slot and left with slot 0, which plays a sound
        // and reopens the main menu. Slot 22 opens the ranks menu and slot 18 sends a shop link.
        // No click in this walk may go through, so the menu items stay in place.
        TestServer.run("join MenuWalker", "entity MenuWalker Hauptmenü");
        String out = TestServer.text("click MenuWalker 19", "click MenuWalker 0", "click MenuWalker 24", "click MenuWalker 0",
                "click MenuWalker 25", "click MenuWalker 0", "click MenuWalker 22", "click MenuWalker 18");
        assertTrue(out.contains("[MenuWalker inventory] » Farmwelten\n[MenuWalker click] cancelled\n[MenuWalker sound] LAVA_POP\n[MenuWalker inventory] » Haupt Menü"));
        assertTrue(out.contains("[MenuWalker inventory] » Prefixe"));
        assertTrue(out.contains("[MenuWalker inventory] » Partikel"));
        assertTrue(out.contains("[MenuWalker inventory] » Ränge"));
        assertTrue(out.contains("[MenuWalker] SkyPvP × https://vendor.example/shop/hero"));
        assertFalse(out.contains("done"));
    }

    @Test
    public void farmworldMenuTeleportsOnlyToFarmworldsThatAreSet() {
        // Only the end farm world is set, at 300 66 -300. Slot 21 takes the player to 0.5 64 0.5
        // in world, and slot 25 to the stored end point.
        TestServer.run("move MenuSetter 300 66 -300 world_the_end", "as MenuSetter /editmap farmworld end", "move MenuSetter 0 64 0 world");
        TestServer.run("join MenuFarmer", "entity MenuFarmer Hauptmenü", "click MenuFarmer 19");
        assertTrue(TestServer.text("click MenuFarmer 21", "show MenuFarmer").contains("[MenuFarmer show] at world 0.5 64.0 0.5"));
        assertTrue(TestServer.text("click MenuFarmer 25", "show MenuFarmer").contains("[MenuFarmer show] at world_the_end 300.0 66.0 -300.0"));
    }

    @Test
    public void adminShopSellsItemsForTheirPrice() throws Exception {
        // Slot 23 opens the item page. With 1 coin, the slot 10 purchase succeeds and the slot 11
        // purchase is refused as one coin short, so both items cost 1. The player ends at 0 coins
        // holding only STONE.
        TestServer.run("join MenuBuyer", "entity MenuBuyer Admin Shop", "click MenuBuyer 23");
        setCoins("MenuBuyer", 1);
        String out = TestServer.text("click MenuBuyer 10", "click MenuBuyer 11", "show MenuBuyer");
        assertTrue(out.contains("[MenuBuyer] SkyPvP × Du hast nicht genügend Coins. Dir fehlen noch 1 Coins."));
        assertTrue(out.contains("[MenuBuyer show] inventory 0: STONE x1\n"));
        assertFalse(out.contains("STONE:1 x1\n"));
        assertEquals(0, coins("MenuBuyer"));
    }

    @Test
    public void armourPackThreeCostsItsConfiguredPrice() throws Exception {
        // 750 coins buy armour pack three at slot 23 and leave 0, so its price is exactly 750.
        TestServer.run("join MenuArmour", "entity MenuArmour Admin Shop", "click MenuArmour 21");
        setCoins("MenuArmour", 750);
        String out = TestServer.text("click MenuArmour 23", "show MenuArmour");
        assertTrue(out.contains(": DIAMOND_LEGGINGS x1"));
        assertEquals(0, coins("MenuArmour"));
    }

    @Test
    public void shiftClickInTheOwnInventoryMovesNothingIntoAMenu() {
        // While a plugin menu is open, a shift-click in the player's own inventory is cancelled
        // and the sword stays in slot 0. With the trash open, the same click goes through and the
        // sword moves into open slot 0.
        TestServer.run("join MenuShift", "hold MenuShift 276", "entity MenuShift Hauptmenü");
        String out = TestServer.text("click MenuShift 0 shift", "show MenuShift");
        assertTrue(out.contains("[MenuShift click] cancelled"));
        assertTrue(out.contains("[MenuShift show] inventory 0: DIAMOND_SWORD x1"));
        assertFalse(out.matches("(?s).*open \\d+: DIAMOND_SWORD.*"));
        out = TestServer.text("as MenuShift /trash", "click MenuShift 0 shift", "show MenuShift");
        assertTrue(out.contains("[MenuShift click] done") && out.contains("[MenuShift show] open 0: DIAMOND_SWORD x1"));
    }

    @Test
    public void kitUpgradeCostsAThousandCoinsMorePerLevel() throws Exception {
        // Price trace: at level 0 with no coins, 1000 is missing, so level 1 costs 1000. 1500
        // coins buy it and leave 500. At level 1 the next price is 2000, reported as 1500 missing.
        TestServer.run("join MenuKit", "as MenuKit /kit");
        assertTrue(TestServer.text("click MenuKit 20").contains("[MenuKit] SkyPvP × Du hast nicht genügend Coins. Dir fehlen noch 1000 Coins."));
        setCoins("MenuKit", 1500);
        String out = TestServer.text("click MenuKit 20", "click MenuKit 20");
        assertTrue(out.contains("[MenuKit] SkyPvP × Du hast dein Kit upgegradet. Dein Kit ist jetzt auf Level 1."));
        assertTrue(out.contains("[MenuKit] SkyPvP × Du hast nicht genügend Coins. Dir fehlen noch 1500 Coins."));
        assertEquals(1, value("MenuKit", "skypvpTable", "kitlvl"));
        assertEquals(500, coins("MenuKit"));
    }

    @Test
    public void premiumKitNeedsARankAndThenWaitsHalfAnHour() {
        // Slot 24 is the premium kit. Without skypvp.kit.1 it asks for a rank; with it, a second
        // click right after the first runs into the half-hour wait.
        TestServer.run("join MenuPlain", "as MenuPlain /kit");
        assertTrue(TestServer.text("click MenuPlain 24").contains("[MenuPlain] SkyPvP × Du brauchst einen Premium Rang, um dies nutzen zu können."));
        TestServer.run("perm MenuPremium skypvp.kit.1", "join MenuPremium", "as MenuPremium /kit");
        String out = TestServer.text("click MenuPremium 24", "click MenuPremium 24");
        assertTrue(out.contains("[MenuPremium] SkyPvP × Du hast dein Premium Kit nun bekommen."));
        assertTrue(out.contains("[MenuPremium] SkyPvP × Du kannst nur jede halbe Stunde dein Premium Kit abrufen."));
    }

    @Test
    public void casesAreBoughtForCoinsAndOpenedOneAtATime() throws Exception {
        // Slot 49 opens the purchase page. At 0 coins, buying at slot 20 is 200 short. With 200
        // coins the purchase leaves 0 and ncase reaches 2.
        TestServer.run("join MenuCase", "entity MenuCase Cases", "click MenuCase 49");
        assertTrue(TestServer.text("click MenuCase 20").contains("Dir fehlen noch 200 Coins."));
        setCoins("MenuCase", 200);
        TestServer.run("click MenuCase 20");
        assertEquals(0, coins("MenuCase"));
        assertEquals(2, value("MenuCase", "casesTable", "ncase"));
        // The clicks pass through the Normale Lootbox page and back to Lootboxen before a case is
        // opened, which uses one up and drops ncase from 2 to 1.
        String open = TestServer.text("click MenuCase 0", "click MenuCase 0", "entity MenuCase Cases", "click MenuCase 0");
        assertTrue(open.contains("[MenuCase inventory] » Normale Lootbox\n[MenuCase click] cancelled\n[MenuCase sound] LAVA_POP\n[MenuCase inventory] » Lootboxen\n[MenuCase sound] BAT_TAKEOFF"));
        assertEquals(1, value("MenuCase", "casesTable", "ncase"));
        // The opening runs over ticks; after 122 ticks the prize inventory appears and the player
        // is no longer listed in Ccore.lootbox.
        assertTrue(TestServer.text("tick 122").contains("[MenuCase inventory] » Dein Gewinn ("));
        assertFalse(Ccore.lootbox.contains(Bukkit.getPlayer("MenuCase")));
    }

    @Test
    public void dailyRewardsPayOncePerDayAndPremiumOnlyWithTheRank() {
        TestServer.run("join MenuDaily", "entity MenuDaily Tägliche");
        // Two clicks on slot 20 pay 100 only once. Slot 21 leaves ncase at 2. Slot 23, the premium
        // reward, pays nothing without skypvp.rewards.premium, while the permitted player ends
        // with 300 after two clicks.
        String out = TestServer.text("click MenuDaily 20", "click MenuDaily 20", "click MenuDaily 21", "click MenuDaily 23");
        assertTrue(out.contains("[MenuDaily sound] LAVA_POP\n[MenuDaily inventory] » Rewards"));
        assertEquals(100, coins("MenuDaily"));
        assertEquals(2, value("MenuDaily", "casesTable", "ncase"));
        TestServer.run("perm MenuDailyVip skypvp.rewards.premium", "join MenuDailyVip", "entity MenuDailyVip Tägliche", "click MenuDailyVip 23", "click MenuDailyVip 23");
        assertEquals(300, coins("MenuDailyVip"));
    }

    @Test
    public void particleIsBoughtToggledAndShownAboveTheDamageHeight() throws Exception {
        // Slot 25 opens particles. Buying Crit at slot 20 costs exactly 1000 and selects it, so
        // slot 21 is then 1000 short.
        TestServer.run("join MenuSpark", "entity MenuSpark Hauptmenü", "click MenuSpark 25");
        setCoins("MenuSpark", 1000);
        TestServer.run("click MenuSpark 20");
        assertEquals(0, coins("MenuSpark"));
        assertEquals("Crit", Ccore.particle.get(Bukkit.getPlayer("MenuSpark")));
        assertTrue(TestServer.text("click MenuSpark 21").contains("Dir fehlen noch 1000 Coins."));
        // The effect shows only while the player moves above the damage height of 64. Moving to 50
        // first puts the player below it before the checked moves at 40 and 45.
        assertTrue(TestServer.text("move MenuSpark 1 70 1", "move MenuSpark 1 71 1").contains("[MenuSpark effect] CRIT"));
        TestServer.run("move MenuSpark 1 50 1");
        assertFalse(TestServer.text("move MenuSpark 1 40 1", "move MenuSpark 1 45 1").contains("effect"));
        // Clicking the owned particle again switches it off, so the same moves above the height
        // show nothing.
        TestServer.run("click MenuSpark 20");
        assertFalse(TestServer.text("move MenuSpark 1 70 1", "move MenuSpark 1 71 1").contains("effect"));
    }

    @Test
    public void prefixIsBoughtAndUsedAsChatFormat() throws Exception {
        TestServer.run("join MenuTitle", "entity MenuTitle Hauptmenü", "click MenuTitle 24");
        setCoins("MenuTitle", 1000);
        // Slot 19 buys the Killer prefix for 1000 and switches it on, so chat reads 'Killer • name
        // » text'. A second click switches it off.
        assertTrue(TestServer.text("click MenuTitle 19", "as MenuTitle hallo").contains("[MenuTitle] Killer • MenuTitle » hallo"));
        assertEquals(0, coins("MenuTitle"));
        assertTrue(TestServer.text("click MenuTitle 19", "as MenuTitle hallo").contains("[MenuTitle] MenuTitle » hallo"));
        // After the prefix column is overwritten directly, slot 20 is priced again, so ownership
        // follows that column.
        TestServer.sql("UPDATE cosmeticsTable SET prefix='10;' WHERE name='MenuTitle'");
        assertTrue(TestServer.text("click MenuTitle 20").contains("Dir fehlen noch 1000 Coins."));
    }

    @Test
    public void rankBookOpensTheRankMenuAndRedeemsTheRank() {
        // Renaming the held item in edit mode to the rank-book name makes it a VIP rank book.
        TestServer.run("join MenuBook", "op MenuBook", "as MenuBook /edit", "hold MenuBook 340",
                "as MenuBook /edititem name &8» &aRang Buch &7- &fVIP");
        assertTrue(TestServer.text("use MenuBook").contains("[MenuBook inventory] » Rank: VIP"));
        // Redeeming at slot 20 kicks the player with the new rank, so the show command that
        // follows finds the player offline.
        String out = TestServer.text("click MenuBook 20", "show MenuBook");
        assertTrue(out.contains("[MenuBook kicked] --------------[Rang]--------------\n\nNeuer Rank: VIP"));
        assertTrue(out.contains("MenuBook is not online"));
    }
}
