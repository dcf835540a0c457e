/*
 * Tests private messages and coin transfers. @Before joins three players, gives skypvp.msg to two
 * of them, and sets their coins to 100, 0 and 0. @After quits all three. The coins helper reads
 * balances over its own JDBC connection to the test database, independently of the plugin's
 * classes.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MsgPayTest {
    @Before
    public void join() throws Exception {
        TestServer.run("join MpyAda", "join MpyBo", "join MpyCy", "perm MpyAda skypvp.msg", "perm MpyBo skypvp.msg");
        TestServer.sql("UPDATE skypvpTable SET coins=100 WHERE name='MpyAda'");
        TestServer.sql("UPDATE skypvpTable SET coins=0 WHERE name IN ('MpyBo', 'MpyCy')");
    }

    @After
    public void leave() {
        TestServer.run("quit MpyAda", "quit MpyBo", "quit MpyCy");
    }

    private static int coins(String name) throws SQLException {
        // Opens and closes a connection on each call through try-with-resources, and fails the
        // test if the name has no row.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + TestServer.DATABASE + "?useSSL=false", "skypvp", "skypvp");
                Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT coins FROM skypvpTable WHERE name='" + name + "'")) {
            assertTrue(rs.next());
            return rs.getInt(1);
        }
    }

    @Test
    public void msgSendsTheWholeMessageToBothSides() {
        // Every word after the target name belongs to the message, since both sides receive 'wie
        // geht es dir' in full.
        String out = TestServer.text("as MpyAda /msg MpyBo wie geht es dir");
        assertTrue(out.contains("[MpyBo] SkyPvP × MpyAda ➟ Dir: wie geht es dir"));
        assertTrue(out.contains("[MpyAda] SkyPvP × Du ➟ MpyBo: wie geht es dir"));
    }

    @Test
    public void msgIsNotDeliveredToATargetWithoutRank() {
        // MpyCy was given no skypvp.msg, so the sender is told that the target has no rank and
        // nothing is shown to MpyCy.
        String out = TestServer.text("as MpyAda /msg MpyCy hallo");
        assertTrue(out.contains("[MpyAda] SkyPvP × Der Spieler MpyCy kann das MSG - Feature nicht benutzen, da er keinen Rang hat."));
        assertFalse(out.contains("[MpyCy]"));
    }

    @Test
    public void msgRefusesOfflineNamesMissingTextAndPlayersWithoutPermission() {
        // Refusals cover an offline name, a missing text and a sender without permission; none of
        // them may reach MpyBo.
        String out = TestServer.text("as MpyAda /msg MpyGhost hallo", "as MpyAda /msg MpyBo", "as MpyCy /msg MpyAda hallo");
        assertTrue(out.contains("[MpyAda] SkyPvP × Dieser Spieler is moment nicht online."));
        assertTrue(out.contains("[MpyAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /msg <Player> <Message>"));
        assertTrue(out.contains("[MpyCy] SkyPvP × Du hast nicht die benötigte Berechtigung!"));
        assertFalse(out.contains("[MpyBo]"));
    }

    @Test
    public void payMovesCoinsAndUpdatesBothScoreboards() throws Exception {
        // Paying 40 out of 100 leaves 60 and gives MpyBo 40, and both sidebars must show the new
        // values at once.
        String out = TestServer.text("as MpyAda /pay MpyBo 40", "show MpyAda", "show MpyBo");
        assertEquals(60, coins("MpyAda"));
        assertEquals(40, coins("MpyBo"));
        assertTrue(out.contains("[MpyAda] SkyPvP × Du hast MpyBo 40 Coins gegeben."));
        assertTrue(out.contains("[MpyBo] SkyPvP × Du hast von MpyAda 40 Coins bekommen."));
        assertTrue(out.contains("[MpyAda show] sidebar 11 » 60"));
        assertTrue(out.contains("[MpyBo show] sidebar 11 » 40"));
    }

    @Test
    public void payCreditsAnOfflinePlayerAndAllowsTheWholeBalance() throws Exception {
        // The payee is offline, so the 100 coins land in its database row; paying the whole
        // balance is allowed and leaves 0.
        TestServer.run("quit MpyCy", "as MpyAda /pay MpyCy 100");
        assertEquals(0, coins("MpyAda"));
        assertEquals(100, coins("MpyCy"));
    }

    @Test
    public void payRefusesTooFewCoinsUnknownPlayersAndBadAmounts() throws Exception {
        // 150 against 100 is 50 short. A word, a negative amount, an unknown name and a missing
        // amount are each refused with their own message, and the final balances show that no
        // coins moved.
        String out = TestServer.text("as MpyAda /pay MpyBo 150", "as MpyAda /pay MpyGhost 5", "as MpyAda /pay MpyBo zehn",
                "as MpyAda /pay MpyBo -5", "as MpyAda /pay MpyBo");
        assertTrue(out.contains("[MpyAda] SkyPvP × Du hast nicht genügend Coins. Dir fehlen noch 50 Coins."));
        assertTrue(out.contains("[MpyAda] SkyPvP × Dieser Spieler exestiert nicht."));
        assertTrue(out.contains("[MpyAda] SkyPvP × Der Betrag muss eine Zahl sein!"));
        assertTrue(out.contains("[MpyAda] SkyPvP × Der Betrag muss über 0 sein!"));
        assertTrue(out.contains("[MpyAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /pay <Player> <amount>"));
        assertEquals(100, coins("MpyAda"));
        assertEquals(0, coins("MpyBo"));
    }
}
