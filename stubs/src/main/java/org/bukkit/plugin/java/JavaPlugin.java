// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File configFile;
    private FileConfiguration config;
    private Map<String, PluginCommand> commands;

    // Called by JavaPluginLoader before onEnable.
    final void init(String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.name = name;
        this.configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
    }

    public String getName() {
        return name;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, no defaults are read from the config.yml packed inside the jar.
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            System.out.println("Could not save config to " + configFile);
            e.printStackTrace(System.out);
        }
    }

    // Commands of this plug-in's plugin.yml, by name; null for any other.
    public PluginCommand getCommand(String name) {
        PluginCommand c = commands.get(name.toLowerCase());
        return c != null && c.getPlugin() == this ? c : null;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        // A class that has not been loaded gives null here, where Bukkit throws.
        return clazz.cast(JavaPluginLoader.loaded.get(clazz));
    }
}
