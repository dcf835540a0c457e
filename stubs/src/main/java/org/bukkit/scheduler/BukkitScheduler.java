// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;

// Sync tasks counted in server ticks; the server calls mainThreadHeartbeat once a tick.
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<Task>();
    private int nextId = 1;
    private long currentTick;

    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable task;
        final long period;
        long next;

        Task(int id, Plugin plugin, Runnable task, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.task = task;
            this.next = next;
            this.period = period;
        }
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    // A delay below one tick runs on the next tick, as on a real server.
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // A period of 0 makes a one-shot task here, where CraftBukkit runs it every tick.
        Task t = new Task(nextId++, plugin, task, currentTick + Math.max(1, delay), period <= 0 ? -1 : period);
        tasks.add(t);
        return t.id;
    }

    public void cancelTasks(Plugin plugin) {
        for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
            if (it.next().plugin == plugin) it.remove();
        }
    }

    /**
     * CraftBukkit's heartbeat is passed the tick number, while this one counts its own.
     */
    public void mainThreadHeartbeat() {
        currentTick++;
        for (Task t : new ArrayList<Task>(tasks)) {
            if (t.next <= currentTick && tasks.contains(t)) {
                if (t.period < 0) {
                    tasks.remove(t);
                } else {
                    t.next = currentTick + t.period;
                }
                try {
                    t.task.run();
                } catch (RuntimeException e) {
                    System.out.println("Task #" + t.id + " for " + t.plugin.getName() + " generated an exception");
                    e.printStackTrace(System.out);
                }
            }
        }
    }
}
