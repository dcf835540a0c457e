// Stand-in for the v1_8_R3 Minecraft server classes (stubs/): only what the SkyPvP plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

// Registry maps that a plug-in fills by reflection: c (name to class), d (class to name) and f
// (class to network id).
@SuppressWarnings("rawtypes")
public class EntityTypes {
    private static final Map c = new HashMap();
    private static final Map d = new HashMap();
    private static final Map f = new HashMap();
}
