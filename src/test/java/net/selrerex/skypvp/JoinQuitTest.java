/*
 * Tests what joining and quitting do. It covers the first-join counter in the data file, the
 * database row that follows a player's UUID across renames, the sidebar coins and the tablist,
 * team join and quit messages, and the scoreboard team picked from rank permissions. All tests
 * share one server, so the @After method quits every name these tests may leave online.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Test;

import net.selrerex.skypvp.MySQL.MySQL;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

public class JoinQuitTest {
    @After
    public void leave() {
        TestServer.run("quit JnqNew", "quit JnqTeam", "quit JnqPlain", "quit JnqMod", "quit JnqAdm");
    }

    @Test
    public void firstJoinIsCountedAndBroadcastOnlyOnce() {
        TestServer.get();
        // Read before the join, so the announced number can be checked: a stored count of 41 must
        // produce '#42' and leave 42 stored.
        int count = Files.data.getInt("playercounter.count");
        String out = TestServer.text("join JnqNew");
        assertTrue(out.contains("\nSkyPvP × Der Spieler JnqNew hat zum Ersten Mal den Server betreten (#" + (count + 1) + ")"));
        assertEquals(count + 1, Files.data.getInt("playercounter.count"));

        // The rejoin must neither announce nor count again, so the counter depends on having
        // played before, not on each join.
        out = TestServer.text("quit JnqNew", "join JnqNew");
        assertFalse(out.contains("zum Ersten Mal"));
        assertEquals(count + 1, Files.data.getInt("playercounter.count"));
    }

    @Test
    public void aRenamedPlayerKeepsItsOneRow() throws Exception {
        TestServer.run("join JnqOld", "quit JnqOld");
        // Builds the UUID an offline-mode server gives the name JnqRenamed, so the old row looks
        // like the same account under a new name.
        String uuid = UUID.nameUUIDFromBytes("OfflinePlayer:JnqRenamed".getBytes(StandardCharsets.UTF_8)).toString();
        TestServer.sql("UPDATE skypvpTable SET coins=500, UUID='" + uuid + "' WHERE name='JnqOld'");
        TestServer.run("join JnqRenamed", "quit JnqRenamed");
        // Exactly one row must carry the old row's 500 coins, showing that the join renamed the
        // existing row instead of inserting a fresh one.
        ResultSet rs = new MySQL(JavaPlugin.getPlugin(Main.class)).getResult("SELECT coins FROM skypvpTable WHERE name='JnqRenamed'");
        assertTrue(rs.next());
        assertEquals(500, rs.getInt(1));
        assertFalse(rs.next());
    }

    @Test
    public void joinShowsTheStoredCoinsInTheSidebarAndSetsTheTablist() throws Exception {
        TestServer.run("join JnqPlain");
        // The coins are changed directly in the database, so it is the rejoin that loads 250 into
        // the sidebar: score 12 holds the label and score 11 the value.
        TestServer.sql("UPDATE skypvpTable SET coins=250 WHERE name='JnqPlain'");
        String out = TestServer.text("quit JnqPlain", "join JnqPlain", "show JnqPlain");
        assertTrue(out.contains("[JnqPlain show] sidebar '× SkyPvP ×'"));
        assertTrue(out.contains("[JnqPlain show] sidebar 12 Coins:\n[JnqPlain show] sidebar 11 » 250"));
        assertTrue(out.contains("[JnqPlain tablist] -[-------------[●]-------------]-"));
        assertTrue(out.contains("Dein SkyPvP Netzwerk"));
    }

    @Test
    public void onlyTeamMembersJoinAndQuitWithAMessage() {
        TestServer.run("perm JnqTeam skypvp.teamjoin");
        String out = TestServer.text("join JnqTeam", "quit JnqTeam");
        assertTrue(out.contains("\nSkyPvP × Das Teammitglied JnqTeam hat den Server betreten."));
        assertTrue(out.contains("\nSkyPvP × Das Teammitglied JnqTeam hat den Server verlassen."));

        // A player without skypvp.teamjoin gets no team message, and the default join and leave
        // lines are suppressed for that player as well.
        out = TestServer.text("join JnqPlain", "quit JnqPlain");
        assertFalse(out.contains("Teammitglied"));
        assertFalse(out.contains("joined the game"));
        assertFalse(out.contains("left the game"));
    }

    @Test
    public void teamPrefixComesFromTheFirstRankHeldInTabYml() {
        // JnqMod holds two tab ranks yet lands in 03team, so the order of ranks in tab.yml
        // decides, not the order the permissions were granted. A player with no rank falls back to
        // 999default with an empty prefix.
        TestServer.run("perm JnqMod tab.supp", "perm JnqMod tab.mod", "perm JnqAdm tab.admin");
        String out = TestServer.text("join JnqMod", "join JnqAdm", "join JnqPlain", "show JnqMod", "show JnqAdm", "show JnqPlain");
        assertTrue(out.contains("[JnqMod show] team 03team prefix 'Mod • '"));
        assertTrue(out.contains("[JnqAdm show] team 02team prefix 'Admin • '"));
        assertTrue(out.contains("[JnqPlain show] team 999default prefix ''"));
        assertFalse(out.contains("null"));

        // Each player's scoreboard must also place the other player in that player's team, so the
        // teams are set up on the other player's board too.
        Player mod = TestServer.get().getPlayer("JnqMod");
        Player adm = TestServer.get().getPlayer("JnqAdm");
        assertEquals("02team", mod.getScoreboard().getPlayerTeam(adm).getName());
        assertEquals("03team", adm.getScoreboard().getPlayerTeam(mod).getName());
    }
}
