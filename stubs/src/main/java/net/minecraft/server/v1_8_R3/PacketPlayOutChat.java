// Stand-in for the v1_8_R3 Minecraft server classes (stubs/): only what the SkyPvP plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    public final IChatBaseComponent text;
    // 0 chat, 1 system message, 2 action bar above the hotbar.
    public final byte type;

    public PacketPlayOutChat(IChatBaseComponent text, byte type) {
        this.text = text;
        this.type = type;
    }
}
