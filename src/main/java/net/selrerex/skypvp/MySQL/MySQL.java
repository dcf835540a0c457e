/*
 * Holds one static JDBC connection that the whole plugin shares. It opens that connection from the
 * host, port, database, user and password read from Files.MySQLfile. connect and disconnect both
 * check isConnected, which only tests the field for null. createTable needs connect to have run
 * first, because otherwise it returns without doing anything; it then creates four tables for
 * stats, cases, cosmetics and rewards. The instance methods update and getResult run raw SQL
 * strings through the same shared connection.
 */
package net.selrerex.skypvp.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.selrerex.skypvp.main.Files;
import net.selrerex.skypvp.main.Main;

public class MySQL
{
    Main plugin;
    /**
     * This is the single connection every caller shares. Null means not connected, and disconnect
     * resets it to null so that connect can open a new one.
     */
    public static Connection con;

    public MySQL(Main plugin)
    {
        this.plugin = plugin;
    }

    public static void connect() {
        if(!isConnected()) {
            try {
                con = DriverManager.getConnection("jdbc:mysql://" + Files.MySQLfile.getString("MySQL.Host") + ":" + Files.MySQLfile.getString("MySQL.Port") + "/" + Files.MySQLfile.getString("MySQL.Database") + "?autoreconnect=true", Files.MySQLfile.getString("MySQL.User"), Files.MySQLfile.getString("MySQL.Password"));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static void disconnect() {
        if(isConnected()) {
            try {
                con.close();
                // The field is cleared only after close succeeds. If close throws, the exception
                // is swallowed and con keeps its old reference.
                con = null;
            } catch (SQLException e) {
            }
        }
    }

    public static void createTable() {
        // Without a connection, no tables are created and no message is printed.
        if(!isConnected()) return;
        try {
            // IF NOT EXISTS means repeated calls, such as one on every startup, leave existing
            // tables and their rows unchanged.
            PreparedStatement ps = con.prepareStatement("CREATE TABLE IF NOT EXISTS skypvpTable (UUID VARCHAR(100), name VARCHAR(20), coins INT(16), kills INT(16), death INT(16), elo INT(16), kitlvl INT(16))");
            ps.executeUpdate();
            ps.close();
            PreparedStatement ps1 = con.prepareStatement("CREATE TABLE IF NOT EXISTS casesTable (UUID VARCHAR(100), name VARCHAR(20), ncase INT(16), lcase INT(16))");
            ps1.executeUpdate();
            ps1.close();
            PreparedStatement ps2 = con.prepareStatement("CREATE TABLE IF NOT EXISTS cosmeticsTable (UUID VARCHAR(100), name VARCHAR(20), prefix VARCHAR(10000), particle VARCHAR(10000))");
            ps2.executeUpdate();
            ps2.close();
            PreparedStatement ps3 = con.prepareStatement("CREATE TABLE IF NOT EXISTS rewardsTable (UUID VARCHAR(100), name VARCHAR(20), r1 BIGINT(255), r2 BIGINT(255), r3 BIGINT(255), r4 BIGINT(255))");
            ps3.executeUpdate();
            ps3.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static boolean isConnected() {
        // Only tests for null, so a connection the server has closed still counts as connected
        // here.
        return con == null ? false : true;
    }

    public void update(String qry) {
        if(isConnected()) {
            // try-with-resources closes the Statement after each update. When there is no
            // connection, the query is skipped silently.
            try (Statement st = con.createStatement()) {
                st.executeUpdate(qry);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public ResultSet getResult(String qry) {
        ResultSet rs = null;
        try {
            // The Statement is left open because closing it would also close the ResultSet
            // returned to the caller.
            Statement st = con.createStatement();
            rs = st.executeQuery(qry);

        } catch (SQLException e) {
            // When a query fails, a reconnect is attempted and null is returned, so callers must
            // handle a null ResultSet.
            connect();
            System.err.println(e);
        }
        return rs;
    }

    public static Connection getConnection() {
        return con;
    }
}
