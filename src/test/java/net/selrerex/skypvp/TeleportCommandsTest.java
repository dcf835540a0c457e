/*
 * Drives /tp, /tpall and /tphere through console lines on the shared server and checks both the
 * chat lines each player receives and where players end up. Only TpcAda gets the three teleport
 * permissions, once for the class. Before each test all three players join at separate spots, with
 * TpcCy in world_nether, and they quit afterwards, so every test starts from the same known
 * locations.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TeleportCommandsTest {
    /**
     * Matched as exact text after the "[name] " prefix that the output puts on each line a player
     * receives.
     */
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";
    private static final String NOT_ONLINE = "SkyPvP × Dieser Spieler is moment nicht online.";

    @BeforeClass
    public static void grant() {
        // TpcBo and TpcCy get no permissions, so they can be used to test the refusals.
        TestServer.run("perm TpcAda skypvp.tp", "perm TpcAda skypvp.tpall", "perm TpcAda skypvp.tphere");
    }

    @Before
    public void join() {
        TestServer.run("join TpcAda", "join TpcBo", "join TpcCy", "move TpcAda 1 70 1", "move TpcBo 10 80 10", "move TpcCy -20 90 5 world_nether");
    }

    @After
    public void leave() {
        TestServer.run("quit TpcAda", "quit TpcBo", "quit TpcCy");
    }

    /**
     * Tests compare results with Location.equals, which checks world, x, y, z, yaw and pitch
     * together.
     */
    private static Location at(String name) {
        return TestServer.get().getPlayer(name).getLocation();
    }

    @Test
    public void tpMovesTheSenderToOnePlayerOrTheFirstToTheSecond() {
        String out = TestServer.text("as TpcAda /tp TpcBo");
        assertTrue(out.contains("[TpcAda] SkyPvP × Du wurdest zu TpcBo teleportiert."));
        assertEquals(at("TpcBo"), at("TpcAda"));

        out = TestServer.text("as TpcAda /tp TpcCy TpcBo");
        assertTrue(out.contains("[TpcCy] SkyPvP × Du wurdest zu TpcBo teleportiert."));
        assertTrue(out.contains("[TpcAda] SkyPvP × Der Spieler TpcCy wurde zu TpcBo teleportiert."));
        assertEquals(at("TpcBo"), at("TpcCy"));

        // A line without "as" is sent from the console. The two-name form works there, while the
        // one-name form is refused in the next test because the console has no location of its
        // own.
        TestServer.run("move TpcBo 3 65 3", "tp TpcAda TpcBo");
        assertEquals(at("TpcBo"), at("TpcAda"));
    }

    @Test
    public void tpRefusesOfflineNamesWrongArgumentsAndPlayersWithoutPermission() {
        Location bo = at("TpcBo");
        String out = TestServer.text("as TpcAda /tp TpcGhost", "as TpcAda /tp TpcBo TpcGhost", "as TpcAda /tp",
                "as TpcBo /tp TpcAda", "tp TpcBo");
        // Counts matches by splitting with limit -1, which keeps trailing empty pieces, so pieces
        // minus one equals occurrences. Two are expected: the unknown target and the unknown
        // destination.
        assertEquals(2, out.split("\\[TpcAda\\] " + NOT_ONLINE, -1).length - 1);
        assertTrue(out.contains("[TpcAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /tp <Player> [Player]"));
        assertTrue(out.contains("[TpcBo] " + NO_PERM));
        assertTrue(out.contains("\nYou must be a Player, to use this Command!"));
        // None of the refused calls may move anyone: TpcBo keeps its spot and TpcAda stays at the
        // y of 70 set in join.
        assertEquals(bo, at("TpcBo"));
        assertEquals(70, at("TpcAda").getY(), 0);
    }

    @Test
    public void tpallBringsEveryOtherPlayerToTheSender() {
        String out = TestServer.text("as TpcAda /tpall");
        assertTrue(out.contains("[TpcAda] SkyPvP × Alle Spieler wurden zu dir teleportiert."));
        assertTrue(out.contains("[TpcCy] SkyPvP × Du wurdest zu TpcAda teleportiert."));
        assertEquals(at("TpcAda"), at("TpcBo"));
        assertEquals(at("TpcAda"), at("TpcCy"));
        // The sender stays where it was, so the others come to it and not the reverse.
        assertEquals(70, at("TpcAda").getY(), 0);
    }

    @Test
    public void tpallRefusesArgumentsAndPlayersWithoutPermission() {
        String out = TestServer.text("as TpcAda /tpall now", "as TpcBo /tpall");
        assertTrue(out.contains("[TpcAda] SkyPvP × Falsche Zusammensetzung. Bitte probiere dies: /tpall"));
        assertTrue(out.contains("[TpcBo] " + NO_PERM));
        assertEquals("world_nether", at("TpcCy").getWorld().getName());
    }

    @Test
    public void tphereBringsTheNamedPlayerToTheSender() {
        String out = TestServer.text("as TpcAda /tphere TpcCy");
        assertTrue(out.contains("[TpcCy] SkyPvP × Du wurdest zu TpcAda teleportiert."));
        assertTrue(out.contains("[TpcAda] SkyPvP × Der Spieler TpcCy wurde zu dir teleportiert."));
        assertEquals(at("TpcAda"), at("TpcCy"));

        out = TestServer.text("as TpcAda /tphere TpcGhost", "as TpcAda /tphere", "as TpcBo /tphere TpcAda");
        assertTrue(out.contains("[TpcAda] " + NOT_ONLINE));
        assertTrue(out.contains("Bitte probiere dies: /tphere <Player>"));
        assertTrue(out.contains("[TpcBo] " + NO_PERM));
        // TpcBo's refused /tphere TpcAda must leave TpcAda at y 70.
        assertEquals(70, at("TpcAda").getY(), 0);
    }
}
