/*
 * Tests the player commands that open menus or send fixed texts: kit, top, ranks, stats, trash,
 * workbench, help and the info commands. @Before joins two players. @After resets their elo,
 * kills, deaths and kit level and then quits them, so each test starts from elo 1000 and zeros.
 * Tests write database values with SQL before running a command, so the menus must show those
 * stored values.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuCommandsTest {
    @Before
    public void join() {
        TestServer.run("join MnuAda", "join MnuBo");
    }

    @After
    public void leave() throws Exception {
        // The LIKE pattern resets both players' rows in one statement.
        TestServer.sql("UPDATE skypvpTable SET elo=1000, kills=0, death=0, kitlvl=0 WHERE name LIKE 'Mnu%'");
        TestServer.run("quit MnuAda", "quit MnuBo");
    }

    @Test
    public void kitOpensTheKitManagerPricedForTheNextLevel() throws Exception {
        // By these numbers an upgrade costs (level + 1) × 1000: level 2 shows 3000. At level 5 no
        // further upgrade is offered.
        TestServer.sql("UPDATE skypvpTable SET kitlvl=2 WHERE name='MnuAda'");
        String out = TestServer.text("as MnuAda /kit", "show MnuAda");
        assertTrue(out.contains("[MnuAda inventory] » Kits"));
        assertTrue(out.contains("Preis: 3000"));

        TestServer.sql("UPDATE skypvpTable SET kitlvl=5 WHERE name='MnuAda'");
        assertTrue(TestServer.text("as MnuAda /kit", "show MnuAda").contains("Preis: Kein Upgrade mehr möglich"));
    }

    @Test
    public void topShowsTheHighestEloFirst() throws Exception {
        // Elo values far above the reset 1000 put these two at the head of the list whatever other
        // rows exist. MnuBo is one point ahead, so it takes slot 20 and MnuAda takes slot 21.
        TestServer.sql("UPDATE skypvpTable SET elo=900001 WHERE name='MnuBo'");
        TestServer.sql("UPDATE skypvpTable SET elo=900000 WHERE name='MnuAda'");
        String out = TestServer.text("as MnuAda /top", "show MnuAda");
        assertTrue(out.contains("[MnuAda inventory] » Top 10"));
        assertTrue(out.contains("open 20: SKULL_ITEM:3 x1 '» MnuBo' [--------------------, Elo: 900001"));
        assertTrue(out.contains("open 21: SKULL_ITEM:3 x1 '» MnuAda' [--------------------, Elo: 900000"));
    }

    @Test
    public void ranksOpensTheRanksMenu() {
        assertTrue(TestServer.run("as MnuAda /ranks").contains("[MnuAda inventory] » Ränge"));
    }

    @Test
    public void statsShowsOwnOrNamedPlayersValues() throws Exception {
        // 7 kills over 2 deaths gives the KD of 3.5 that the menu must show.
        TestServer.sql("UPDATE skypvpTable SET kills=7, death=2 WHERE name='MnuAda'");
        String out = TestServer.text("as MnuAda /stats", "show MnuAda");
        assertTrue(out.contains("[MnuAda inventory] » Stats"));
        assertTrue(out.contains("open 20: REDSTONE x1 '» Kills: 7'"));
        assertTrue(out.contains("'» KD: 3.5'"));

        // With a name argument, the caller sees the named player's values in its own menu.
        out = TestServer.text("as MnuBo /stats MnuAda", "show MnuBo");
        assertTrue(out.contains("[MnuBo inventory] » Stats"));
        assertTrue(out.contains("'» Kills: 7'"));
    }

    @Test
    public void statsRefusesAnUnknownName() {
        String out = TestServer.text("as MnuAda /stats MnuGhost");
        assertTrue(out.contains("[MnuAda] SkyPvP × Dieser Spieler exestiert nicht."));
        assertFalse(out.contains("inventory"));
        // Two names is a usage error rather than a lookup of either name.
        assertTrue(TestServer.text("as MnuAda /stats MnuAda MnuGhost").contains("[MnuAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /stats <Player>"));
    }

    @Test
    public void infoCommandsSendTheirConfiguredTexts() {
        // Each info command answers with fixed lines; the YouTuber and vote texts span several
        // messages that must arrive in this order.
        String out = TestServer.text("as MnuAda /ts", "as MnuAda /shop", "as MnuAda /yt", "as MnuAda /vote");
        assertTrue(out.contains("[MnuAda] SkyPvP × Unser TeamSpeak: ts.mc-network.example"));
        assertTrue(out.contains("[MnuAda] SkyPvP × Unser Online-Store: shop.mc-network.example"));
        assertTrue(out.contains("[MnuAda] SkyPvP × Kriterien für YouTuber:\n[MnuAda] SkyPvP × - 100 Abos"));
        assertTrue(out.contains("[MnuAda] SkyPvP × - 1 Video von unserem Server"));
        assertTrue(out.contains("[MnuAda] SkyPvP × Voten kannst du hier:\n[MnuAda] SkyPvP × > VOTELINK1\n[MnuAda] SkyPvP × > VOTELINK2"));
    }

    @Test
    public void trashOpensAnEmptyDoubleChest() {
        assertTrue(TestServer.run("hold MnuAda 276", "as MnuAda /trash").contains("[MnuAda inventory] » Trash"));
        // Reads the open inventory directly to prove it is a 54-slot double chest with nothing in
        // it, even though the player is holding a sword.
        Inventory trash = ((CraftPlayer) TestServer.get().getPlayer("MnuAda")).getOpenInventory();
        assertEquals(54, trash.getSize());
        for (ItemStack item : trash.getContents()) {
            assertNull(item);
        }
    }

    @Test
    public void workbenchOpensOnlyWithPermission() {
        TestServer.run("perm MnuAda skypvp.workbench");
        // Both command names open the crafting container.
        assertTrue(TestServer.run("as MnuAda /wb").contains("[MnuAda inventory] container.crafting"));
        assertTrue(TestServer.run("as MnuAda /workbench").contains("[MnuAda inventory] container.crafting"));
        // Without skypvp.workbench only the permission message comes, and no inventory opens.
        String out = TestServer.text("as MnuBo /wb");
        assertTrue(out.contains("[MnuBo] SkyPvP × Du hast nicht die benötigte Berechtigung!"));
        assertFalse(out.contains("inventory"));
    }

    @Test
    public void helpShowsSixPagesOnlyWithPermission() {
        TestServer.run("perm MnuAda skypvp.help");
        String out = TestServer.text("as MnuAda /help");
        // Page 1 points to page 2, while page 6, the last, has no such hint and ends with /yt.
        assertTrue(out.contains("[MnuAda] SkyPvP × Seite 1 (/help 2 für Seite 2):\n[MnuAda] SkyPvP × - /ban"));
        out = TestServer.text("as MnuAda /help 6");
        assertTrue(out.contains("[MnuAda] SkyPvP × Seite 6:\n[MnuAda] SkyPvP × - /unban"));
        assertTrue(out.contains("[MnuAda] SkyPvP × - /yt"));
        // A page beyond 6, or more than one argument, gets the usage line; without skypvp.help
        // only the permission message comes.
        assertTrue(TestServer.text("as MnuAda /help 7").contains("[MnuAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /help <1-6>"));
        assertTrue(TestServer.text("as MnuAda /help 1 2").contains("/help <1-6>"));
        assertTrue(TestServer.text("as MnuBo /help").contains("[MnuBo] SkyPvP × Du hast nicht die benötigte Berechtigung!"));
    }
}
