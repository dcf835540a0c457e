/*
 * Checks commands that change server-wide settings: the player maximum shown in the ping, the
 * chosen MOTD, maintenance mode, the global chat mute, and the repeating action-bar broadcaster.
 * These settings live in the plugin config or in Files.data. Each test reads or checks the old
 * value and restores it in finally, and captures output inside try so the reset runs before any
 * assertion can fail.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.junit.Test;

public class ServerSettingsTest {
    private static final String NO_PERM = "SkyPvP × Du hast nicht die benötigte Berechtigung!";

    @Test
    public void maxplayerSetsThePingMaximumOrMakesItDynamic() {
        Main plugin = Main.getPlugin(Main.class);
        // The configured amount is saved so that finally can set it again.
        int amount = plugin.getConfig().getInt("Maxplayers.amount");
        TestServer.run("join SsPinger");
        try {
            assertTrue(TestServer.text("maxplayer 42").contains("SkyPvP × Die maximale Spieleranzahl ist nun 42."));
            // The online count is read after SsPinger joins, because the ping line reports it.
            int online = TestServer.get().getOnlinePlayers().size();
            assertTrue(TestServer.run("ping").contains("Players: " + online + "/42"));
            assertTrue(TestServer.text("maxplayer dynamic").contains("Die dynamische Spieleranzahl ist nun aktiviert."));
            // In dynamic mode the maximum is the online count plus one; with 3 players online the
            // ping reads 3/4.
            assertTrue(TestServer.run("ping").contains("Players: " + online + "/" + (online + 1)));
            assertTrue(TestServer.text("maxplayer dynamic").contains("Die dynamische Spieleranzahl ist nun deaktiviert."));
            assertTrue(TestServer.run("ping").contains("Players: " + online + "/42"));
            // A maximum of 0 is refused with the usage text.
            assertTrue(TestServer.text("maxplayer 0").contains("/maxplayer <Anzahl/dynamic>"));
            assertTrue(TestServer.text("as SsPinger /maxplayer 5").contains("[SsPinger] " + NO_PERM));
        } finally {
            // Sending "maxplayer dynamic" again turns the mode off, so it is sent only while it is
            // still on, and then the saved amount is restored.
            if (plugin.getConfig().getBoolean("Maxplayers.dynamic")) TestServer.run("maxplayer dynamic");
            TestServer.run("maxplayer " + amount);
        }
    }

    @Test
    public void motdPicksTheListedMessageForThePing() {
        int number = Main.getPlugin(Main.class).getConfig().getInt("Motd.number");
        try {
            assertTrue(TestServer.text("motd 2").contains("SkyPvP × Die Motd ist nun: (2) Schöne Motd!"));
            assertTrue(TestServer.run("ping").contains("MOTD: Schöne Motd!"));
            // The index must lie between 1 and 5; 6 and "x" are refused, and the ping keeps the
            // MOTD chosen before.
            assertTrue(TestServer.text("motd 6").contains("Der Wert muss über 0 und kleiner als 6 sein!"));
            assertTrue(TestServer.text("motd x").contains("x ist keine Zahl!"));
            assertTrue(TestServer.run("ping").contains("MOTD: Schöne Motd!"));
            assertTrue(TestServer.text("motd list").contains("SkyPvP × [5] Bitte Motd eintragen!"));
            assertTrue(TestServer.text("motd").contains("/motd <list/1-5>"));
            assertTrue(TestServer.text("join SsViewer", "as SsViewer /motd 3").contains("[SsViewer] " + NO_PERM));
        } finally {
            TestServer.run("motd " + number);
        }
    }

    @Test
    public void wartungenKicksAndRefusesPlayersWithoutBypass() {
        // SsVisitor is already online, so switching maintenance on must kick him; SsTester holds
        // the bypass node and SsKeeper is op.
        TestServer.run("join SsKeeper", "op SsKeeper", "join SsVisitor", "join SsTester", "perm SsTester skypvp.wartungen.bypass");
        String on;
        String refused;
        String bypass;
        // off is set only if maintenance is still on in finally; the empty default keeps it
        // assigned, and the assertion on it then fails.
        String off = "";
        try {
            on = TestServer.text("as SsKeeper /wartungen");
            // A join attempt while maintenance is on is refused with a kick.
            refused = TestServer.text("join SsVisitor");
            bypass = TestServer.text("join SsTester");
        } finally {
            if (Files.data.getBoolean("Wartungen")) off = TestServer.text("wartungen");
        }
        assertTrue(on.contains("[SsVisitor kicked]") && on.contains("Der Wartungsmodus wurde aktiviert!"));
        assertTrue(on.contains("[SsTester title] Wartungen | » Aktiviert"));
        assertFalse(on.contains("[SsTester kicked]") || on.contains("[SsKeeper kicked]"));
        assertTrue(refused.contains("[SsVisitor kicked]") && refused.contains("Der Wartungsmodus ist aktiviert!"));
        assertFalse(bypass.contains("kicked"));
        assertTrue(off.contains("[SsTester title] Wartungen | » Deaktiviert"));
        // Once maintenance is off, SsVisitor can join without a kick.
        assertFalse(TestServer.text("join SsVisitor").contains("kicked"));
        assertTrue(TestServer.text("as SsVisitor /wartungen").contains("[SsVisitor] " + NO_PERM));
    }

    @Test
    public void globalmuteLetsOnlyBypassHoldersChat() {
        TestServer.run("join SsSpeaker", "op SsSpeaker", "join SsListener");
        String on;
        String muted;
        String staff;
        // Same pattern as off above: it stays empty, and its assertion fails, if the mute was
        // already off by the time finally runs.
        String off = "";
        try {
            on = TestServer.text("as SsSpeaker /globalmute");
            // A line without a leading slash is sent as chat.
            muted = TestServer.text("as SsListener hallo");
            staff = TestServer.text("as SsSpeaker Ruhe bitte");
        } finally {
            if (Files.data.getBoolean("Globalmute")) off = TestServer.text("globalmute");
        }
        assertTrue(on.contains("[SsListener title] Globalmute | » Aktiviert"));
        assertTrue(muted.contains("[SsListener] SkyPvP × Der Globalmute ist aktiviert. Nur noch Teammitglieder können schreiben."));
        assertFalse(muted.contains("» hallo"));
        // The op still chats during the mute, so the message reaches the chat format.
        assertTrue(staff.contains("SsSpeaker » Ruhe bitte"));
        assertTrue(off.contains("[SsListener title] Globalmute | » Deaktiviert"));
        assertTrue(TestServer.text("as SsListener hallo").contains("SsListener » hallo"));
        assertTrue(TestServer.text("as SsListener /globalmute").contains("[SsListener] " + NO_PERM));
    }

    @Test
    public void broadcasterShowsItsThreeMessagesInTurnToEveryPlayer() {
        TestServer.run("join SsBarOne", "join SsBarTwo");
        // 420 ticks must show each player every broadcast message exactly once, because the
        // comparison below needs exactly three entries.
        List<String> out = TestServer.run("tick 420");
        List<String> turn = Arrays.asList("NEW SYSTEM: Plugin-Studio", "HAPPY DAY", "Hi, my name ist Jeff!");
        for (String name : new String[] {"SsBarOne", "SsBarTwo"}) {
            List<String> bar = new ArrayList<String>();
            for (String line : out) {
                // The kept text starts after "[" + name + " actionbar] ", which is the name's
                // length plus 13 characters.
                if (line.startsWith("[" + name + " actionbar] ")) bar.add(line.substring(name.length() + 13));
            }
            // Rotating so that the first message leads lets the order be compared no matter which
            // message the ticks started on.
            Collections.rotate(bar, -bar.indexOf(turn.get(0)));
            assertEquals(turn, bar);
        }
    }
}
