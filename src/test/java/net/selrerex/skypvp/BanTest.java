/*
 * Drives the ban system end to end through TestServer. TestServer runs scripted lines such as
 * "join", "op", "perm" and "as <name> /command" and returns what players saw as text. Lines
 * without "as" act as the console, which is why the expected messages name CONSOLE. The tests
 * cover bans and the reason list, unban, lifting an expired ban at login, the paged /banlist,
 * /check and the blacklist. Each test uses its own Bn-prefixed names. The assertions match exact
 * German lines, so changing a message text or its "SkyPvP × " prefix breaks them.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.selrerex.skypvp.main.Main;
import net.selrerex.skypvp.utils.BAN;

import org.junit.Test;

public class BanTest {
    /**
     * These constants must match the sent text letter for letter, prefix included.
     */
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";
    private static final String NO_PLAYER = "SkyPvP × Dieser Spieler exestiert nicht.";
    private static final String BLACKLISTED = "da du noch nie auf dem Server gewesen warst.";

    @Test
    public void banKicksTheTargetAndRefusesItsLogin() {
        // op gives BnStaff every permission, so the permanent reason 4 goes through here, while
        // BnMod is refused it in the next test.
        TestServer.run("join BnStaff", "op BnStaff", "join BnTarget");
        String out = TestServer.text("as BnStaff /ban BnTarget 1");
        // Reason 1 kicks the target with a text containing "Grund: Hacking", and staff see who
        // banned whom.
        assertTrue(out.contains("[BnTarget kicked]") && out.contains("Grund: Hacking"));
        assertTrue(out.contains("[BnStaff] SkyPvP × Der Spieler BnTarget wurde von BnStaff gebannt."));
        assertTrue(TestServer.text("join BnTarget").contains("[BnTarget kicked]"));

        // Banning a player who is already banned is reported as a revision ("überarbeitet") with
        // the new duration. Reason 4 shows PERMANENT, and the player is still refused at login.
        out = TestServer.text("as BnStaff /ban BnTarget 4");
        assertTrue(out.contains("[BnStaff] SkyPvP × Der Ban von BnTarget wurde von BnStaff überarbeitet."));
        assertTrue(out.contains("[BnStaff] SkyPvP × Neue Dauer: PERMANENT"));
        assertTrue(TestServer.text("join BnTarget").contains("[BnTarget kicked]"));
    }

    @Test
    public void banRefusesWithoutPermissionWrongArgumentsAndUnknownNames() {
        TestServer.run("join BnMod", "perm BnMod skypvp.ban", "perm BnMod skypvp.ban.supp", "join BnPlain", "join BnVictim");
        assertTrue(TestServer.text("as BnPlain /ban BnVictim 1").contains("[BnPlain] " + NO_PERM));
        // skypvp.ban plus skypvp.ban.supp is not enough for reason 4, so BnMod gets NO_PERM.
        assertTrue(TestServer.text("as BnMod /ban BnVictim 4").contains("[BnMod] " + NO_PERM));
        assertTrue(TestServer.text("as BnMod /ban BnVictim").contains("/ban <Player> <Reason (1,2,3,...)>"));
        // A reason number with no entry, here 9, lists all reasons instead of banning. The /check
        // that follows confirms BnVictim stayed unbanned.
        String reasons = TestServer.text("as BnMod /ban BnVictim 9");
        assertTrue(reasons.contains("[BnMod] SkyPvP × Alle Ban-Gründe:") && reasons.contains("[BnMod] SkyPvP × [3] Beleidigung"));
        assertTrue(TestServer.text("check BnVictim").contains("Dieser Spieler wurde nicht gebannt"));

        // A name that has never joined cannot be banned. It goes on the blacklist instead, and its
        // first login is refused with the BLACKLISTED text.
        assertTrue(TestServer.text("ban BnGhost 1").contains("Er wird nun auf die Blacklist gesetzt."));
        assertTrue(TestServer.text("join BnGhost").contains(BLACKLISTED));
        // Removing BnGhost from the blacklist lifts that refusal, even after a second ban attempt
        // on the same unknown name.
        TestServer.run("ban BnGhost 1", "blacklist remove BnGhost");
        assertFalse(TestServer.text("join BnGhost").contains(BLACKLISTED));
    }

    @Test
    public void unbanLiftsTheBan() {
        // BnCaptive joins only to serve as a sender without permission in the last check.
        TestServer.run("join BnFreed", "ban BnFreed 2", "join BnCaptive");
        assertTrue(TestServer.text("unban BnFreed").contains("SkyPvP × Der Spieler BnFreed wurde entbannt."));
        assertFalse(TestServer.text("join BnFreed").contains("kicked"));

        assertTrue(TestServer.text("unban BnFreed").contains("SkyPvP × Der Spieler BnFreed ist nicht gebannt."));
        assertTrue(TestServer.text("unban BnNobody").contains(NO_PLAYER));
        assertTrue(TestServer.text("unban").contains("/unban <Player>"));
        assertTrue(TestServer.text("as BnCaptive /unban BnFreed").contains("[BnCaptive] " + NO_PERM));
    }

    @Test
    public void expiredBanIsLiftedAtLogin() {
        TestServer.run("join BnWatch", "op BnWatch", "join BnLate", "ban BnLate 2");
        // Writing an end of 1 into the ban record makes the ban count as expired. The next login
        // therefore lifts it instead of kicking, and the unban is announced as done by CONSOLE.
        BAN.BANfile.set("Player." + Main.getPlugin(Main.class).c().getUUID("BnLate") + ".end", 1L);
        String out = TestServer.text("join BnLate");
        assertFalse(out.contains("[BnLate kicked]"));
        assertTrue(out.contains("[BnWatch] SkyPvP × Der Spieler BnLate wurde von CONSOLE entbannt."));
    }

    @Test
    public void banlistShowsTenNamesAPageAndPointsToTheNext() throws Exception {
        TestServer.run("join BnLister", "op BnLister");
        // The rows are inserted straight into skypvpTable, so the names exist for /ban without
        // ever joining and are banned instead of blacklisted.
        for (int i = 1; i <= 15; i++) {
            TestServer.sql("INSERT INTO skypvpTable (UUID, name, coins, kills, death, elo, kitlvl) VALUES ('bn-list-" + i + "', 'BnList" + i
                    + "', 0, 0, 0, 1000, 0)");
            TestServer.run("ban BnList" + i + " 2");
        }
        List<String> bans = BAN.BANfile.getStringList("bannedplayers");
        // A page holds ten names, so (size + 9) / 10 is the page count rounded up. For 15 names
        // that is (15 + 9) / 10 = 2. Bans left by other tests may also be in the list, so the size
        // is read from BAN.BANfile and not assumed to be 15.
        int last = (bans.size() + 9) / 10;
        String first = TestServer.text("as BnLister /banlist");
        assertTrue(first.contains("- " + bans.get(0) + " [click: /unban " + bans.get(0) + "]"));
        assertTrue(first.contains("/banlist 2 - für Seite #2"));
        // The second-to-last page must point to the last page, and the last page must not point
        // past itself.
        assertTrue(TestServer.text("banlist " + (last - 1)).contains("/banlist " + last + " - für Seite #" + last));
        String end = TestServer.text("banlist " + last);
        assertTrue(end.contains("- " + bans.get(bans.size() - 1)));
        assertFalse(end.contains("für Seite #" + (last + 1)));

        // Page 0 and a non-number are refused, each with its own message.
        assertTrue(TestServer.text("banlist 0").contains("Der Wert muss über 0 liegen!"));
        assertTrue(TestServer.text("banlist x").contains("x muss eine Nummer sein!"));
    }

    @Test
    public void checkShowsBanAndMuteRecords() {
        // Mute reason 2 and ban reason 3 give the reasons Provokation and Beleidigung that are
        // checked below.
        TestServer.run("join BnChecked", "mute BnChecked 2", "ban BnChecked 3");
        String out = TestServer.text("check BnChecked");
        assertTrue(out.contains("Dieser Spieler wurde gebannt") && out.contains("Von: CONSOLE") && out.contains("Grund: Beleidigung"));
        assertTrue(out.contains("Dieser Spieler wurde gemuted") && out.contains("Grund: Provokation"));
        assertTrue(TestServer.text("check BnNobody").contains(NO_PLAYER));
        assertTrue(TestServer.text("check").contains("/check <Player>"));
        assertTrue(TestServer.text("join BnCurious", "as BnCurious /check BnChecked").contains("[BnCurious] " + NO_PERM));
    }

    @Test
    public void blacklistAddAndRemoveDecideTheLogin() {
        assertTrue(TestServer.text("blacklist add BnBlack").contains("Der Spieler BnBlack wurde auf die Blacklist gesetzt."));
        assertTrue(TestServer.text("join BnBlack").contains(BLACKLISTED));
        assertTrue(TestServer.text("blacklist").contains("SkyPvP × - BnBlack"));
        assertTrue(TestServer.text("blacklist add BnBlack").contains("Der Spieler BnBlack ist bereits auf der Blacklist."));

        assertTrue(TestServer.text("blacklist remove BnBlack").contains("Der Spieler BnBlack wurde von der Blacklist entfernt."));
        assertFalse(TestServer.text("join BnBlack").contains("kicked"));
        assertTrue(TestServer.text("blacklist remove BnBlack").contains("Der Spieler BnBlack ist nicht auf der Blacklist."));
        assertTrue(TestServer.text("blacklist BnBlack").contains("/blacklist <add/remove> <Player>"));
        assertTrue(TestServer.text("as BnBlack /blacklist").contains("[BnBlack] " + NO_PERM));
    }
}
