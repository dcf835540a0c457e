package net.selrerex.skypvp.utils;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Tablist {

	/**
	 * Sets the tab-list header and footer of this one player. Backslashes, double quotes and line
	 * breaks are escaped before the text goes into the JSON string, so multi-line texts such as the
	 * default Tablist.header arrive intact.
	 */
	public static void sendTablist(Player p, String header, String footer) {
		IChatBaseComponent tabheader = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + header.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\"}");
		IChatBaseComponent tabfooter = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + footer.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(tabheader);
		try
		{
			// The 1.8.8 packet has no setter or constructor for the footer; it sits in the private
			// field "b".
			Field b = PacketPlayOutPlayerListHeaderFooter.class.getDeclaredField("b");
			b.setAccessible(true);
			b.set(packet, tabfooter);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

}
