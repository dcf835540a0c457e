/*
 * The first call to get() starts the server, and synchronization means concurrent first calls
 * still get one instance. run, text and sql all work against that server or its database. The
 * server's output is one growing list shared by every test, so run hands back only the part its
 * own lines added.
 */
package net.selrerex.skypvp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * One stand-in server per test JVM, run in surefire's working folder (target/testserver): a fresh
 * run folder and database, the built plug-in packed into plugins/SkyPvP.jar, a MySQL.yml that
 * points at the test database, then loaded and enabled as the server does.
 */
public final class TestServer {
    /**
     * The system property skypvp.db overrides the name. The same value is dropped, recreated and
     * written into MySQL.yml, so the plug-in connects to the database this class just reset.
     */
    static final String DATABASE = System.getProperty("skypvp.db", "skypvp_test");
    private static CraftServer server;

    private TestServer() {
    }

    public static synchronized CraftServer get() {
        if (server == null) {
            try {
                // If start fails before the server is constructed, server stays null and the next
                // get() tries again from scratch.
                start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    private static void start() throws Exception {
        // The order matters: old plug-in files and played.txt go first so nothing from an earlier
        // run is loaded. The database is recreated before loadPlugins, so the plug-in finds it
        // empty when it connects.
        delete(new File("plugins").toPath());
        new File("played.txt").delete();
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/?useSSL=false", "skypvp", "skypvp");
                Statement s = c.createStatement()) {
            s.executeUpdate("DROP DATABASE IF EXISTS " + DATABASE);
            s.executeUpdate("CREATE DATABASE " + DATABASE + " CHARACTER SET latin1");
        }
        new File("plugins/SkyPvP").mkdirs();
        // With the working folder target/testserver, the default ../classes resolves to
        // target/classes.
        jar(new File(System.getProperty("plugin.classes", "../classes")).toPath(), new File("plugins/SkyPvP.jar"));
        Files.write(new File("plugins/SkyPvP/MySQL.yml").toPath(), ("MySQL:\n  Host: localhost\n  Port: 3306\n  Database: " + DATABASE
                + "\n  User: skypvp\n  Password: skypvp\n").getBytes(StandardCharsets.UTF_8));
        server = new CraftServer();
        server.loadPlugins();
    }

    /** Runs console lines and returns what they printed. */
    public static List<String> run(String... lines) {
        List<String> out = get().getOutput();
        // For example, with 40 lines already logged and two new ones printed, subList(40, 42)
        // holds just those two. It is copied so later output does not change the returned list.
        int from = out.size();
        for (String line : lines) {
            // get() above has already set server.
            server.command(line);
        }
        return new ArrayList<String>(out.subList(from, out.size()));
    }

    /** Runs console lines and returns what they printed, one line each. */
    public static String text(String... lines) {
        return String.join("\n", run(lines));
    }

    /** Runs one SQL statement on the test database. */
    public static void sql(String statement) throws SQLException {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + DATABASE + "?useSSL=false", "skypvp", "skypvp");
                Statement s = c.createStatement()) {
            s.execute(statement);
        }
    }

    private static void jar(Path classes, File target) throws IOException {
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(target)); Stream<Path> files = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Entry names are paths relative to the classes folder with "/" separators, as jar
                // entries need. Folders get no entries of their own.
                out.putNextEntry(new JarEntry(classes.relativize(p).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(p));
                out.closeEntry();
            }
        }
    }

    private static void delete(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (Stream<Path> files = Files.walk(root)) {
            // Reverse order visits children before their parent, so each folder is already empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
