/*
 * Checks that a join sends the configured tab-list header and footer with placeholders filled in,
 * and that no tab list is sent once Tablist.enabled is false. Every test in the JVM shares this
 * config object, so the three values are saved first and put back in finally.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class TablistTest {
    @Test
    public void joinSendsTheConfiguredHeaderAndFooterWithPlaceholders() {
        TestServer.get();
        FileConfiguration config = JavaPlugin.getPlugin(Main.class).getConfig();
        String header = config.getString("Tablist.header");
        String footer = config.getString("Tablist.footer");
        boolean enabled = config.getBoolean("Tablist.enabled");
        try {
            config.set("Tablist.header", "Say \"hi\" \\o/ %COINS% Coins, max %MAXPLAYER%");
            config.set("Tablist.footer", "Kills %KILLS% KD %KD%\nElo %ELO%");
            // For a fresh player the expected text is header, then " | ", then footer, with 0
            // coins, max 20, 0 kills, KD 0.0 and Elo 1000. Quotes, backslashes and the embedded
            // newline must come through unchanged.
            assertTrue(TestServer.text("join TabFirst").contains("[TabFirst tablist] Say \"hi\" \\o/ 0 Coins, max 20 | Kills 0 KD 0.0\nElo 1000"));
            config.set("Tablist.enabled", false);
            assertFalse(TestServer.text("join TabSecond").contains("[TabSecond tablist]"));
        } finally {
            config.set("Tablist.header", header);
            config.set("Tablist.footer", footer);
            config.set("Tablist.enabled", enabled);
        }
    }
}
