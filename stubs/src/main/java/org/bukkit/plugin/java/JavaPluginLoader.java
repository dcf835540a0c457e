// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

// Loads a plug-in jar by its plugin.yml: main class, name, commands with their aliases, data folder plugins/<name>/.
public class JavaPluginLoader {
    static final Map<Class<?>, JavaPlugin> loaded = new HashMap<Class<?>, JavaPlugin>();

    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(File jar, Map<String, PluginCommand> commands) throws Exception {
        Map<String, Object> desc;
        try (JarFile jf = new JarFile(jar)) {
            if (jf.getEntry("plugin.yml") == null) {
                // Bukkit reports a missing plugin.yml as an InvalidDescriptionException, not an
                // IllegalArgumentException.
                throw new IllegalArgumentException(jar + " does not contain plugin.yml");
            }
            try (InputStream in = jf.getInputStream(jf.getEntry("plugin.yml"))) {
                desc = (Map<String, Object>) new Yaml().load(in);
            }
        }
        String name = (String) desc.get("name");
        ClassLoader cl = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Class<? extends JavaPlugin> main = Class.forName((String) desc.get("main"), true, cl).asSubclass(JavaPlugin.class);
        JavaPlugin plugin = main.getDeclaredConstructor().newInstance();
        Map<String, Object> cmds = (Map<String, Object>) desc.get("commands");
        if (cmds != null) {
            for (Map.Entry<String, Object> c : cmds.entrySet()) {
                Map<String, Object> info = c.getValue() instanceof Map ? (Map<String, Object>) c.getValue() : new HashMap<String, Object>();
                List<String> aliases = new ArrayList<String>();
                Object a = info.get("aliases");
                if (a instanceof List) {
                    for (Object o : (List<Object>) a) aliases.add(String.valueOf(o).toLowerCase());
                } else if (a != null) {
                    aliases.add(String.valueOf(a).toLowerCase());
                }
                PluginCommand pc = new PluginCommand(c.getKey().toLowerCase(), aliases, plugin);
                // No "plugin:command" name is added to the map, unlike Bukkit's command map, which
                // also registers each command under that prefixed name.
                commands.put(pc.getName(), pc);
                for (String alias : aliases) {
                    if (!commands.containsKey(alias)) commands.put(alias, pc);
                }
            }
        }
        plugin.init(name, new File(jar.getParentFile(), name), commands);
        loaded.put(main, plugin);
        return plugin;
    }
}
