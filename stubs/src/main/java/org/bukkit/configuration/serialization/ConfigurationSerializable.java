// Stand-in for the Bukkit 1.8.8 API: an object that a configuration stores as a map.
package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * Implementations also offer {@code public static T deserialize(Map<String, Object>)}.
 */
public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
