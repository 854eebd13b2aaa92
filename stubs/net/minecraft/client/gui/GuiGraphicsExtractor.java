// Stand-in for Minecraft 26.1.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final Graphics2D graphics;

    public GuiGraphicsExtractor(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public void translate(int x, int y) {
        this.graphics.translate(x, y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        this.graphics.setColor(new Color(color, true));
        this.graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void outline(int x, int y, int width, int height, int color) {
        this.fill(x, y, x + width, y + 1, color);
        this.fill(x, y + height - 1, x + width, y + height, color);
        this.fill(x, y + 1, x + 1, y + height - 1, color);
        this.fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        this.graphics.setFont(font.awtFont);
        int baseline = y + font.lineHeight - 1;
        if (dropShadow) {
            this.graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            this.graphics.drawString(text.getString(), x + 1, baseline + 1);
        }
        this.graphics.setColor(new Color(color, true));
        this.graphics.drawString(text.getString(), x, baseline);
    }
}
