/*
 * Checks the chat and command filters through TestServer. It covers unknown commands answered with
 * messages.commandnotfound, blocked commands and their bypass permission, the banned-word filter
 * with its staff notice, rank chat formats with colour codes, and the global mute. Each output
 * line starts with the receiving player's name in brackets, so the assertions show who saw what.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Files;

import org.junit.Test;

public class ChatAndCommandFilterTest {
    @Test
    public void unknownCommandsAreAnsweredWithCommandnotfound() {
        // /kit and /gm are known commands, so they pass the filter, and /kit opens the Kits
        // inventory. Only /warp gets the not-found line, with %COMMAND% replaced by "/warp".
        String out = TestServer.text("join FilterPlain", "as FilterPlain /warp home", "as FilterPlain /kit", "as FilterPlain /gm 1");
        assertTrue(out.contains("[FilterPlain] SkyPvP × Der Befehl [ /warp ] konnte nicht gefunden werden."));
        assertTrue(out.contains("[FilterPlain inventory] » Kits"));
        assertFalse(out.contains("[ /kit ]") || out.contains("[ /gm ]") || out.contains("Unknown command"));
    }

    @Test
    public void listedCommandsAreBlockedUnlessBypassed() {
        // /pl, the upper-case /PLUGINS and /? each get NO_PERM, so the block ignores case and
        // covers these aliases. The three lines must follow one another directly.
        String out = TestServer.text("join FilterBlocked", "as FilterBlocked /pl", "as FilterBlocked /PLUGINS", "as FilterBlocked /?");
        String noPerm = "[FilterBlocked] SkyPvP × Du hast nicht die benötigte Berechtigung!";
        assertTrue(out.contains(noPerm + "\n" + noPerm + "\n" + noPerm));
        assertFalse(out.contains("Plugins (") || out.contains("konnte nicht gefunden werden"));
        // With skypvp.anticmd.bypass, /pl runs normally and lists the single plugin.
        String bypass = TestServer.text("perm FilterBypass skypvp.anticmd.bypass", "join FilterBypass", "as FilterBypass /pl");
        assertTrue(bypass.contains("[FilterBypass] Plugins (1): SkyPvP"));
        assertFalse(bypass.contains("Berechtigung"));
    }

    @Test
    public void bannedWordsAreBlockedAndShownToStaff() {
        TestServer.run("perm FilterStaff skypvp.antiwords.msg", "join FilterStaff", "join FilterRude");
        // The word filter ignores case: "DUMM" is caught with the reason "dumm". Staff with
        // skypvp.antiwords.msg see the original text, and nobody sees it as chat.
        String out = TestServer.text("as FilterRude Du bist DUMM");
        assertTrue(out.contains("[FilterRude] SkyPvP × Deine Nachricht wurde geblockt. Grund: dumm"));
        assertTrue(out.contains("[FilterStaff] SkyPvP × Der Spieler FilterRude hat versucht diese Nachricht zu schreiben: Du bist DUMM"));
        assertFalse(out.contains("FilterRude » "));
        String allowed = TestServer.text("perm FilterFree skypvp.antiwords.bypass", "join FilterFree", "as FilterFree Du bist DUMM");
        assertTrue(allowed.contains("[FilterStaff] FilterFree » Du bist DUMM"));
    }

    @Test
    public void chatUsesTheHighestRankFormatAndColourOnlyWithPermission() {
        TestServer.run("join ChatGuest", "perm ChatBoss chat.premium1", "perm ChatBoss chat.owner", "perm ChatBoss skypvp.colorchat", "join ChatBoss");
        // Without skypvp.colorchat, "&a" stays as typed and the % sign also arrives unchanged.
        assertTrue(TestServer.text("as ChatGuest &ahi 100% sicher").contains("[ChatGuest] ChatGuest » &ahi 100% sicher"));
        // ChatBoss holds both chat.premium1 and chat.owner and gets the Owner format.
        // skypvp.colorchat turns &a into colour, so only "hi" shows as text.
        assertTrue(TestServer.text("as ChatBoss &ahi").contains("[ChatGuest] Owner • ChatBoss » hi"));
    }

    @Test
    public void globalmuteLetsOnlyBypassingPlayersChat() {
        TestServer.run("join MuteQuiet", "perm MuteLoud skypvp.globalmute.bypass", "join MuteLoud", "globalmute");
        try {
            String out = TestServer.text("as MuteQuiet hallo", "as MuteLoud hallo");
            assertTrue(out.contains("[MuteQuiet] SkyPvP × Der Globalmute ist aktiviert. Nur noch Teammitglieder können schreiben."));
            assertFalse(out.contains("MuteQuiet » hallo"));
            assertTrue(out.contains("[MuteQuiet] MuteLoud » hallo"));
        } finally {
            Files.data.set("Globalmute", false);
            Files.saveFILE(Files.data, Files.DATA);
        }
    }
}
