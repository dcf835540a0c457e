/*
 * Checks that the plugin starts against the database: the MySQL check succeeds, config.yml is
 * written, the registered plugin instance matches Main's static one, and a joining player gets a
 * tablist.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.selrerex.skypvp.main.Main;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class EnableTest {
    @Test
    public void enablesWithTheDatabaseAndWritesItsFiles() {
        TestServer.get();
        assertTrue(TestServer.get().getOutput().contains("[OK] Checking MySQL - Connection"));
        assertTrue(new java.io.File("plugins/SkyPvP/config.yml").exists());
        assertSame(JavaPlugin.getPlugin(Main.class), Main.getInstance());
        assertTrue(TestServer.text("join Zed").contains("[Zed tablist]"));
    }
}
