// Stand-in for the v1_8_R3 Minecraft server classes (stubs/): only what the SkyPvP plug-in calls.
package net.minecraft.server.v1_8_R3;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface IChatBaseComponent {
    // The component's text with its colours as § codes.
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            final String text = BaseComponent.toLegacyText(ComponentSerializer.parse(json));
            return new IChatBaseComponent() {
                public String getText() {
                    return text;
                }
            };
        }
    }
}
