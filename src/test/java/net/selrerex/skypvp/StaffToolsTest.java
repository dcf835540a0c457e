/*
 * Tests staff commands through the test server, using an opped staff player and plain players and
 * checking messages, effects and refusals. The commands are kick, kickall, broadcast, clearchat,
 * teamchat, vanish, invsee, event, getvote and cheat. stat reads a player's stored value from the
 * plugin's tables, and hidden picks the line of "show" output that lists which players a given
 * player cannot see.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import net.selrerex.skypvp.main.Main;

import org.junit.Test;

public class StaffToolsTest {
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";
    private static final String NOT_ONLINE = "SkyPvP × Dieser Spieler is moment nicht online.";
    private static final String NOT_PLAYER = "You must be a Player, to use this Command!";

    /**
     * The stored value's type is unknown here, so it is turned into a string before parsing; a
     * non-numeric value would throw NumberFormatException.
     */
    private static int stat(String name, String table, String column) {
        return Integer.parseInt(String.valueOf(Main.getPlugin(Main.class).c().get(name, table, column)));
    }

    private static String hidden(String name) {
        for (String line : TestServer.run("show " + name)) {
            if (line.startsWith("[" + name + " show] hidden ")) return line;
        }
        // An empty result makes a later contains check fail rather than throw.
        return "";
    }

    @Test
    public void kickRemovesThePlayerWithTheReason() {
        TestServer.run("join StJudge", "op StJudge", "join StRowdy");
        String out = TestServer.text("as StJudge /kick StRowdy Spam im Chat");
        assertTrue(out.contains("[StRowdy kicked]") && out.contains("Grund: Spam im Chat"));
        assertTrue(out.contains("[StJudge] SkyPvP × Der Spieler StRowdy wurde gekickt. Grund: Spam im Chat"));
        // StRowdy was just kicked, so he now counts as offline.
        assertTrue(TestServer.text("as StJudge /kick StRowdy Spam").contains("[StJudge] " + NOT_ONLINE));
        // A kick without a reason shows the usage text.
        assertTrue(TestServer.text("as StJudge /kick StJudge").contains("/kick <Player> <Reason>"));
        assertTrue(TestServer.text("join StRowdy", "as StRowdy /kick StJudge Rache").contains("[StRowdy] " + NO_PERM));
    }

    @Test
    public void kickallKicksEveryoneButTheSender() {
        TestServer.run("join StBoss", "op StBoss", "join StOne", "join StTwo");
        String out = TestServer.text("as StBoss /kickall");
        assertTrue(out.contains("[StOne kicked]") && out.contains("[StTwo kicked]") && out.contains("Grund: Kein Grund angegeben"));
        assertTrue(out.contains("[StBoss] SkyPvP × Alle Spieler wurden gekickt. Grund: Kein Grund angegeben"));
        // Exactly one player left online means everyone but the sender was kicked, including
        // players joined by earlier tests.
        assertEquals(1, TestServer.get().getOnlinePlayers().size());
        assertTrue(TestServer.text("join StOne", "as StOne /kickall").contains("[StOne] " + NO_PERM));
    }

    @Test
    public void broadcastReachesEveryone() {
        TestServer.run("join StListener");
        // The expected line has no "&a", so the colour code is converted rather than sent as
        // typed.
        assertTrue(TestServer.text("broadcast Hallo &aWelt").contains("[StListener] SkyPvP × Hallo Welt"));
        assertTrue(TestServer.text("broadcast").contains("/broadcast <Message>"));
        assertTrue(TestServer.text("as StListener /broadcast Hallo").contains("[StListener] " + NO_PERM));
    }

    @Test
    public void clearchatClearsTheOwnOrEveryChat() {
        TestServer.run("join StTidy", "op StTidy", "join StChatty");
        List<String> own = TestServer.run("as StChatty /cc");
        // Clearing one's own chat sends exactly 100 empty lines to that player, followed by the
        // confirmation.
        assertEquals(100, Collections.frequency(own, "[StChatty] "));
        assertTrue(own.contains("[StChatty] SkyPvP × Dein Chat wurde geleert."));
        assertTrue(TestServer.text("as StChatty /cc all").contains("[StChatty] " + NO_PERM));
        // The line checked is StChatty's, showing that "cc all" reaches the other players too.
        assertTrue(TestServer.text("as StTidy /cc all").contains("[StChatty] SkyPvP × Der Chat wurde von StTidy geleert."));
        assertTrue(TestServer.text("as StChatty /cc x").contains("/cc [all]"));
        assertTrue(TestServer.text("cc").contains(NOT_PLAYER));
    }

    @Test
    public void teamchatReachesOnlyTeamMembers() {
        // StHelper has only the teamchat node, StLead is op and StGuest has neither.
        TestServer.run("join StLead", "op StLead", "join StHelper", "perm StHelper skypvp.teamchat", "join StGuest");
        String out = TestServer.text("as StHelper /tc Treffen jetzt");
        assertTrue(out.contains("[StLead] SkyPvP × [TeamChat] StHelper: Treffen jetzt"));
        assertTrue(out.contains("[StHelper] SkyPvP × [TeamChat] StHelper: Treffen jetzt"));
        assertFalse(out.contains("[StGuest]"));
        assertTrue(TestServer.text("as StHelper /tc").contains("/tc <Message>"));
        assertTrue(TestServer.text("as StGuest /tc Hallo").contains("[StGuest] " + NO_PERM));
    }

    @Test
    public void vanishHidesStaffFromOnlineAndJoiningPlayers() {
        TestServer.run("join StShade", "op StShade", "join StSeer");
        String on = TestServer.text("as StShade /vanish");
        String seer;
        String late;
        String off;
        // The second /vanish sits in finally so a failing "show" cannot leave StShade vanished.
        try {
            seer = hidden("StSeer");
            // StLate joins after vanish to check that hiding also applies to players who join
            // later.
            TestServer.run("join StLate");
            late = hidden("StLate");
        } finally {
            off = TestServer.text("as StShade /vanish");
        }
        assertTrue(on.contains("[StShade] SkyPvP × Du bist nun im Vanish."));
        assertTrue(seer.contains("StShade"));
        assertTrue(late.contains("StShade"));
        assertTrue(off.contains("[StShade] SkyPvP × Du bist nun nicht mehr im Vanish."));
        assertFalse(hidden("StSeer").contains("StShade"));
        assertTrue(TestServer.text("as StSeer /vanish").contains("[StSeer] " + NO_PERM));
    }

    @Test
    public void invseeOpensTheTargetsInventory() {
        TestServer.run("join StWarden", "op StWarden", "join StHoarder", "hold StHoarder 276");
        String out = TestServer.text("as StWarden /invsee StHoarder");
        assertTrue(out.contains("[StWarden] SkyPvP × Du siehst nun das Inventar von StHoarder."));
        // "show" also lists the open inventory's slots, and slot 0 must hold the sword StHoarder
        // is holding.
        assertTrue(TestServer.text("show StWarden").contains("[StWarden show] open 0: DIAMOND_SWORD"));
        assertTrue(TestServer.text("as StWarden /invsee StNobody").contains("[StWarden] " + NOT_ONLINE));
        assertTrue(TestServer.text("as StHoarder /invsee StWarden").contains("[StHoarder] " + NO_PERM));
    }

    @Test
    public void eventOpensTheEventMenu() {
        TestServer.run("join StHost", "op StHost", "join StCrowd");
        assertTrue(TestServer.text("as StHost /event").contains("[StHost inventory] » Events"));
        assertTrue(TestServer.text("as StCrowd /event").contains("[StCrowd] " + NO_PERM));
    }

    @Test
    public void getvoteGivesACaseAndAnnouncesIt() {
        TestServer.run("join StVoter");
        // The count is read first so the check can expect exactly one more case after the vote.
        int before = stat("StVoter", "casesTable", "ncase");
        String out = TestServer.text("getvote StVoter");
        assertTrue(out.contains("[StVoter] SkyPvP × Der Spieler StVoter hat für uns gevotet und eine Case erhalten [/VOTE]."));
        assertEquals(before + 1, stat("StVoter", "casesTable", "ncase"));
        // An unknown name is refused with the plugin's own wording, spelling included.
        assertTrue(TestServer.text("getvote StNobody").contains("SkyPvP × Dieser Spieler exestiert nicht."));
        assertTrue(TestServer.text("as StVoter /getvote StVoter").contains("[StVoter] " + NO_PERM));
    }

    @Test
    public void cheatAddsAndRemovesStats() {
        TestServer.run("join StAdmin", "op StAdmin", "join StRich");
        assertTrue(TestServer.text("as StAdmin /cheat coins StRich add 50").contains("[StAdmin] SkyPvP × Succsesfully add StRich 50 coins"));
        assertTrue(TestServer.text("as StAdmin /cheat coins StRich remove 20").contains("[StAdmin] SkyPvP × Succsesfully removed StRich 20 coins"));
        // 50 added minus 20 removed gives 30, so StRich must start this test with 0 coins.
        assertEquals(30, stat("StRich", "skypvpTable", "coins"));
        TestServer.run("as StAdmin /cheat lcase StRich add 2");
        // Likewise, lcase must start at 0 for the two added cases to read 2.
        assertEquals(2, stat("StRich", "casesTable", "lcase"));

        assertTrue(TestServer.text("as StAdmin /cheat coins StRich add 0").contains("The Amount must be over 0!"));
        assertTrue(TestServer.text("as StAdmin /cheat coins StRich add x").contains("x is not a number!"));
        // An unknown stat name or an unknown action falls back to the help text.
        assertTrue(TestServer.text("as StAdmin /cheat gems StRich add 5").contains("SkyPvP × Cheat - Commands:"));
        assertTrue(TestServer.text("as StAdmin /cheat coins StRich give 5").contains("SkyPvP × Cheat - Commands:"));
        assertTrue(TestServer.text("as StRich /cheat coins StRich add 5").contains("[StRich] " + NO_PERM));
        assertTrue(TestServer.text("cheat coins StRich add 5").contains(NOT_PLAYER));
        // Still 30 coins, so none of the refused or malformed cheats changed the balance.
        assertEquals(30, stat("StRich", "skypvpTable", "coins"));
    }
}
