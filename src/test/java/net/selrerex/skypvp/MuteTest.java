/*
 * Tests muting: /mute with a numbered reason and its effect on chat, raising an existing mute, the
 * paged /mutelist, /unmute, expiry and refusals. Mute data is held in MUTE.MUTEfile, which the
 * tests read and edit directly.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.MUTE;

import org.junit.Test;

public class MuteTest {
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";

    @Test
    public void muteBlocksChatUntilUnmute() {
        TestServer.run("join MuStaff", "op MuStaff", "join MuTarget");
        // Under reason 2 the target is told who muted it and why, and that notice replaces each
        // chat message it tries to send.
        String out = TestServer.text("as MuStaff /mute MuTarget 2");
        assertTrue(out.contains("[MuTarget] SkyPvP × Du wurdest von MuStaff am ") && out.contains("wegen Provokation gemuted."));
        assertTrue(out.contains("[MuStaff] SkyPvP × Der Spieler MuTarget wurde von MuStaff gemuted."));
        String chat = TestServer.text("as MuTarget hallo");
        assertTrue(chat.contains("[MuTarget] SkyPvP × Du wurdest von MuStaff am "));
        assertFalse(chat.contains("» hallo"));

        // Muting an already muted player with reason 4 revises the existing mute to permanent
        // rather than adding a second one.
        out = TestServer.text("as MuStaff /mute MuTarget 4");
        assertTrue(out.contains("[MuStaff] SkyPvP × Der Mute von MuTarget wurde von MuStaff überarbeitet."));
        assertTrue(out.contains("[MuStaff] SkyPvP × Neue Dauer: PERMANENT"));
        assertFalse(TestServer.text("as MuTarget immer noch").contains("» immer noch"));

        // Each page holds ten names, so the page is the name's index in mutedplayers divided by
        // 10, plus one: index 23 gives page 3.
        int page = MUTE.MUTEfile.getStringList("mutedplayers").indexOf("MuTarget") / 10 + 1;
        assertTrue(TestServer.text("as MuStaff /mutelist " + page).contains("- MuTarget [click: /unmute MuTarget]"));
        assertTrue(TestServer.text("as MuStaff /unmute MuTarget").contains("[MuStaff] SkyPvP × Der Spieler MuTarget wurde entmuted."));
        assertTrue(TestServer.text("as MuTarget wieder da").contains("MuTarget » wieder da"));
    }

    @Test
    public void muteRefusesWithoutPermissionAndWrongArguments() {
        // With skypvp.mute and skypvp.mute.supp only, reason 4 is refused. The unknown reason 9
        // prints the list of all reasons, and the player stays able to chat.
        TestServer.run("join MuMod", "perm MuMod skypvp.mute", "perm MuMod skypvp.mute.supp", "join MuPlain", "join MuVictim");
        assertTrue(TestServer.text("as MuPlain /mute MuVictim 1").contains("[MuPlain] " + NO_PERM));
        assertTrue(TestServer.text("as MuMod /mute MuVictim 4").contains("[MuMod] " + NO_PERM));
        assertTrue(TestServer.text("as MuMod /mute MuVictim").contains("/mute <Player> <Reason (1,2,3,...)>"));
        String reasons = TestServer.text("as MuMod /mute MuVictim 9");
        assertTrue(reasons.contains("[MuMod] SkyPvP × Alle Mute - Gründe:") && reasons.contains("[MuMod] SkyPvP × [3] Rassismus"));
        assertTrue(TestServer.text("as MuVictim frei").contains("MuVictim » frei"));
    }

    @Test
    public void muteOfAnUnknownNameBlacklistsIt() {
        // Muting a name that has never played blacklists it, and that name is then turned away on
        // join.
        assertTrue(TestServer.text("mute MuGhost 1").contains("Er wird nun auf die Blacklist gesetzt."));
        assertTrue(TestServer.text("join MuGhost").contains("da du noch nie auf dem Server gewesen warst."));
    }

    @Test
    public void expiredMuteIsLiftedOnChat() {
        TestServer.run("join MuWatch", "op MuWatch", "join MuLate", "mute MuLate 2");
        // Setting the stored end time to 1, long past, makes the mute expire. The next chat then
        // lifts it, lets the message through and tells the op that the console unmuted the player.
        MUTE.MUTEfile.set("Player." + Main.getPlugin(Main.class).c().getUUID("MuLate") + ".end", 1L);
        String out = TestServer.text("as MuLate endlich");
        assertTrue(out.contains("MuLate » endlich"));
        assertTrue(out.contains("[MuWatch] SkyPvP × Der Spieler MuLate wurde von CONSOLE entmuted."));
    }

    @Test
    public void unmuteAndMutelistRefuseWrongArguments() {
        TestServer.run("join MuFree");
        // /unmute refuses a player who is not muted, an unknown name, a missing name and a caller
        // without permission.
        assertTrue(TestServer.text("unmute MuFree").contains("SkyPvP × Der Spieler MuFree ist nicht gemuted."));
        assertTrue(TestServer.text("unmute MuNobody").contains("SkyPvP × Dieser Spieler exestiert nicht."));
        assertTrue(TestServer.text("unmute").contains("/unmute <Player>"));
        assertTrue(TestServer.text("as MuFree /unmute MuFree").contains("[MuFree] " + NO_PERM));

        // /mutelist needs a single page number above 0 and is also refused without permission.
        assertTrue(TestServer.text("mutelist 0").contains("Der Wert muss über 0 liegen!"));
        assertTrue(TestServer.text("mutelist x").contains("x muss eine Nummer sein!"));
        assertTrue(TestServer.text("mutelist 1 2").contains("/mutelist <Seite (1,2,3...)>"));
        assertTrue(TestServer.text("as MuFree /mutelist").contains("[MuFree] " + NO_PERM));
    }
}
