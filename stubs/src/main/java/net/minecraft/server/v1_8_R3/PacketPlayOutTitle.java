// Stand-in for the v1_8_R3 Minecraft server classes (stubs/): only what the SkyPvP plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
    public final EnumTitleAction action;
    public final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this.action = action;
        this.text = text;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE
    }
}
