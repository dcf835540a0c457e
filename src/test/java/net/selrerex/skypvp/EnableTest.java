package net.selrerex.skypvp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnableTest {
    @Test
    public void enablesWithTheDatabaseAndWritesItsFiles() {
        TestServer.get();
        assertTrue(TestServer.get().getOutput().contains("[OK] Checking MySQL - Connection"));
        assertTrue(new java.io.File("plugins/SkyPvP/config.yml").exists());
        assertTrue(TestServer.text("join Zed").contains("[Zed tablist]"));
    }
}
