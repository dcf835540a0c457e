// Stand-in for the CraftBukkit start class (stubs/): a console server that loads the plug-ins in plugins/.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Runs in the current folder: loads plugins/*.jar, then reads console lines from standard input and
 * runs them on the main thread between ticks, 20 ticks a second. The end of the input stops the
 * server as "stop" does.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null;) lines.put(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        CraftServer server = new CraftServer();
        server.loadPlugins();
        reader.start();
        long next = System.nanoTime();
        while (server.isRunning()) {
            String line = lines.poll(Math.max(0, next - System.nanoTime()), TimeUnit.NANOSECONDS);
            if (line != null) {
                server.command(line);
            } else {
                server.tick();
                next += 50000000L;
            }
        }
        System.exit(0);
    }
}
