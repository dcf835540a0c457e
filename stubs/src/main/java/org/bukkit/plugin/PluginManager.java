// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// Keeps the @EventHandler methods of registered listeners and calls them in priority order.
public class PluginManager {
    private final List<Handler> handlers = new ArrayList<Handler>();

    private static final class Handler {
        final Listener listener;
        final Method method;
        final Plugin plugin;
        final EventHandler info;

        Handler(Listener listener, Method method, Plugin plugin, EventHandler info) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
            this.info = info;
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            EventHandler info = m.getAnnotation(EventHandler.class);
            if (info != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(listener, m, plugin, info));
            }
        }
        // A stable sort keeps registration order within one priority.
        Collections.sort(handlers, new Comparator<Handler>() {
            public int compare(Handler a, Handler b) {
                return a.info.priority().compareTo(b.info.priority());
            }
        });
    }

    // Every handler sees the event, cancelled or not; an exception in one is logged and the rest still run.
    public void callEvent(Event event) {
        for (Handler h : new ArrayList<Handler>(handlers)) {
            if (h.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method.invoke(h.listener, event);
                } catch (InvocationTargetException e) {
                    System.out.println("Could not pass event " + event.getEventName() + " to " + h.plugin.getName());
                    e.getCause().printStackTrace(System.out);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void unregisterAll(Plugin plugin) {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (handlers.get(i).plugin == plugin) handlers.remove(i);
        }
    }
}
