package net.selrerex.skypvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.List;

import net.selrerex.skypvp.MySQL.MySQL;
import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class MySQLTest {
    @Test
    public void wrongMysqlValuesLeaveNoConnectionAndTheErrorLine() throws Exception {
        TestServer.get();
        Connection connection = MySQL.con;
        Object password = Files.MySQLfile.get("MySQL.Password");
        try {
            MySQL.con = null;
            Files.MySQLfile.set("MySQL.Password", "wrong");
            MySQL.connect();
            assertFalse(MySQL.isConnected());
            MySQL.createTable();
            // consoleERRORS is the check list onEnable prints last.
            Method check = Main.class.getDeclaredMethod("consoleERRORS");
            check.setAccessible(true);
            List<String> out = TestServer.get().getOutput();
            int from = out.size();
            check.invoke(JavaPlugin.getPlugin(Main.class));
            assertTrue(out.subList(from, out.size()).contains(
                    "[ERROR] Checking MySQL - Connection >>> FAILED! Put in the right values (/plugins/SkyPvP/MySQL.yml)"));
        } finally {
            MySQL.con = connection;
            Files.MySQLfile.set("MySQL.Password", password);
        }
    }
}
