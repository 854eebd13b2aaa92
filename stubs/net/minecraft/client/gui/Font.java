// Stand-in for Minecraft 26.1.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
}
