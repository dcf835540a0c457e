// Stand-in for the Bukkit 1.8.8 API (stubs/): only what the SkyPvP plug-in calls.
package org.bukkit.help;

import java.util.HashMap;
import java.util.Map;

// One topic per known command, under "/name" and "/alias".
public class HelpMap {
    private final Map<String, HelpTopic> topics = new HashMap<String, HelpTopic>();

    public HelpTopic getHelpTopic(String topicName) {
        return topics.get(topicName.toLowerCase());
    }

    public void addTopic(HelpTopic topic) {
        topics.put(topic.getName().toLowerCase(), topic);
    }
}
