// Stand-in for the Bukkit 1.8.8 API: a root section with defaults and options.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
    Configuration getDefaults();

    ConfigurationOptions options();
}
