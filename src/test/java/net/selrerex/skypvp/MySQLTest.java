/*
 * Checks how the plugin behaves against a live test server and its MySQL database. One test gives
 * the shared connection a wrong password and expects three things: no connection, an access-denied
 * line on the error stream, and a failed MySQL line from the startup check. The other deletes an
 * online player's rows from four tables and expects a stats read to recreate them with elo 1000,
 * and the ranking query to open no lasting statements. Both work on static fields shared with the
 * plugin, so the first saves and restores them.
 */
package net.selrerex.skypvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
        // Starting the server first makes sure the plugin has loaded before MySQL.con and
        // Files.MySQLfile are read and saved.
        TestServer.get();
        Connection connection = MySQL.con;
        Object password = Files.MySQLfile.get("MySQL.Password");
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Clearing con makes connect attempt a fresh login with the wrong password; finally
            // puts the saved connection back.
            MySQL.con = null;
            Files.MySQLfile.set("MySQL.Password", "wrong");
            // The error stream is captured because the access-denied text is expected there; it is
            // restored right after connect so assertion failures print normally, and again in
            // finally in case connect throws.
            System.setErr(new PrintStream(printed, true));
            MySQL.connect();
            System.setErr(err);
            assertFalse(MySQL.isConnected());
            assertTrue(printed.toString().contains("Access denied for user 'skypvp'"));
            // createTable must not throw while disconnected, since an exception here would fail
            // the test.
            MySQL.createTable();
            // consoleERRORS is the check list onEnable prints last.
            Method check = Main.class.getDeclaredMethod("consoleERRORS");
            check.setAccessible(true);
            List<String> out = TestServer.get().getOutput();
            // Only output printed after this index is checked, so an identical line printed
            // earlier by the server cannot satisfy the assertion.
            int from = out.size();
            check.invoke(JavaPlugin.getPlugin(Main.class));
            assertTrue(out.subList(from, out.size()).contains(
                    "[ERROR] Checking MySQL - Connection >>> FAILED! Put in the right values (/plugins/SkyPvP/MySQL.yml)"));
        } finally {
            System.setErr(err);
            MySQL.con = connection;
            Files.MySQLfile.set("MySQL.Password", password);
        }
    }

    @Test
    public void rowsOfAnOnlinePlayerAreMadeAgainAndTheRankingClosesItsStatements() throws Exception {
        TestServer.run("join SqlGone");
        for (String table : new String[] {"skypvpTable", "casesTable", "cosmeticsTable", "rewardsTable"}) {
            TestServer.sql("DELETE FROM " + table + " WHERE name='SqlGone'");
        }
        Main plugin = JavaPlugin.getPlugin(Main.class);
        assertEquals(1000, plugin.c().get("SqlGone", "skypvpTable", "elo"));
        com.mysql.jdbc.Connection connection = (com.mysql.jdbc.Connection) MySQL.con;
        // The count is compared before and after getRanking; equal counts mean every statement the
        // ranking opened was closed again.
        int open = connection.getActiveStatementCount();
        plugin.c().getRanking("SqlGone");
        assertEquals(open, connection.getActiveStatementCount());
    }
}
