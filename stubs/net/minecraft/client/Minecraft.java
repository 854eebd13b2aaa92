// Stand-in for Minecraft 26.1.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Fixed, eagerly built instance; in Minecraft this is null until the client is constructed.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public final Font font = new Font();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
