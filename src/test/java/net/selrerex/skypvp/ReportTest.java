/*
 * Drives the report flow through the test server. A player reports another, and online staff get
 * the alert with a clickable /select. /select moves the staff member to the target and tells the
 * reporter, and /back returns staff to where they stood. The other tests cover refusals and
 * /notify, which keeps report, mute and ban alerts from one staff member until it is sent again.
 * Each test uses its own player names, and none of them quit.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReportTest {
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";
    private static final String NOT_ONLINE = "SkyPvP × Dieser Spieler is moment nicht online.";

    /**
     * The first line of "show" output holds the player's position text, which the tests compare
     * before and after teleports.
     */
    private static String at(String name) {
        return TestServer.run("show " + name).get(0);
    }

    @Test
    public void reportIsAcceptedWithSelectAndLeftWithBack() {
        // RpTarget is moved away first so the teleport done by /select shows up in RpStaff's
        // position.
        TestServer.run("join RpStaff", "op RpStaff", "join RpReporter", "join RpTarget", "move RpTarget 10 70 10");
        String home = at("RpStaff");
        String out = TestServer.text("as RpReporter /report RpTarget Hacking");
        assertTrue(out.contains("[RpReporter] SkyPvP × Vielen Dank für deinen Report."));
        assertTrue(out.contains("[RpStaff] SkyPvP × Gemeldeter Spieler: RpTarget"));
        // The clickable part appears with its click command in brackets after the label.
        assertTrue(out.contains("[RpStaff] SkyPvP × [Report annehmen] [click: /select RpTarget]"));

        out = TestServer.text("as RpStaff /select RpTarget");
        assertTrue(out.contains("[RpReporter] SkyPvP × Der Report an RpTarget wird nun von einem Teammitglied überarbeitet."));
        assertTrue(out.contains("[RpStaff] SkyPvP × Du hast den Report an RpTarget angenommen."));
        assertTrue(at("RpStaff").contains("at world 10.0 70.0 10.0"));

        assertTrue(TestServer.text("as RpStaff /back").contains("[RpStaff] SkyPvP × Du wurdest zurück teleportiert."));
        // Equality with the line saved before /select proves /back returns to the exact earlier
        // position.
        assertEquals(home, at("RpStaff"));
    }

    @Test
    public void reportRefusesSelfOfflineRepeatedAndWrongArguments() {
        // RpFirst reports first, so RpSecond's identical report meets the already-reported check.
        TestServer.run("join RpFirst", "join RpSecond", "join RpAccused", "as RpFirst /report RpAccused Spam");
        assertTrue(TestServer.text("as RpSecond /report RpAccused Spam").contains("[RpSecond] SkyPvP × Dieser Spieler wurde bereits reportet."));
        assertTrue(TestServer.text("as RpFirst /report RpFirst Spam").contains("[RpFirst] SkyPvP × Du kannst dich nicht selber reporten."));
        assertTrue(TestServer.text("as RpFirst /report RpNobody Spam").contains("[RpFirst] " + NOT_ONLINE));
        // A report without a reason shows the usage text.
        assertTrue(TestServer.text("as RpFirst /report RpSecond").contains("/report <Spieler> <Grund>"));
        assertTrue(TestServer.text("report RpSecond Spam").contains("You must be a Player, to use this Command!"));
    }

    @Test
    public void selectAndBackRefuseWithoutAnOpenReport() {
        TestServer.run("join RpMod", "op RpMod", "join RpIdle");
        assertTrue(TestServer.text("as RpMod /select RpIdle").contains("[RpMod] SkyPvP × Für den Spieler RpIdle gibt es keinen offenen Report."));
        assertTrue(TestServer.text("as RpMod /select RpNobody").contains("[RpMod] " + NOT_ONLINE));
        assertTrue(TestServer.text("as RpMod /back").contains("[RpMod] SkyPvP × Du bearbeitest momentan keinen Report."));
        assertTrue(TestServer.text("as RpIdle /select RpMod").contains("[RpIdle] " + NO_PERM));
        assertTrue(TestServer.text("as RpIdle /back").contains("[RpIdle] " + NO_PERM));
    }

    @Test
    public void notifyOffSilencesReportBanAndMuteAlerts() {
        TestServer.run("join RpLoud", "op RpLoud", "join RpQuiet", "op RpQuiet", "join RpSuspect", "join RpWitness");
        // The re-enabling /notify sits in finally, so a failing command cannot leave RpQuiet muted
        // for later tests.
        String off = TestServer.text("as RpQuiet /notify");
        String out;
        String on;
        try {
            // The mute and ban come from the console, so their alerts name CONSOLE as the actor.
            out = TestServer.text("as RpWitness /report RpSuspect Spam", "mute RpSuspect 2", "ban RpSuspect 2");
        } finally {
            on = TestServer.text("as RpQuiet /notify");
        }
        assertTrue(off.contains("[RpQuiet] SkyPvP × Du erhältst nun keine Benachrichtigungen mehr (deaktiviert)."));
        assertTrue(out.contains("[RpLoud] SkyPvP × Gemeldeter Spieler: RpSuspect"));
        assertTrue(out.contains("[RpLoud] SkyPvP × Der Spieler RpSuspect wurde von CONSOLE gemuted."));
        assertTrue(out.contains("[RpLoud] SkyPvP × Der Spieler RpSuspect wurde von CONSOLE gebannt."));
        // No line tagged RpQuiet may appear while notifications are off, which covers all three
        // alert kinds at once.
        assertFalse(out.contains("[RpQuiet]"));
        assertTrue(on.contains("[RpQuiet] SkyPvP × Du erhältst nun wieder Benachrichtigungen (aktiviert)."));
        assertTrue(TestServer.text("join RpPlain", "as RpPlain /notify").contains("[RpPlain] " + NO_PERM));
    }
}
