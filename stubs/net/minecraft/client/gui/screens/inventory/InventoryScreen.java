// Stand-in for Minecraft 26.1.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.LivingEntity;

public final class InventoryScreen {
    private InventoryScreen() {
    }

    public static void extractEntityInInventoryFollowsMouse(
            GuiGraphicsExtractor graphics, int x1, int y1, int x2, int y2, int scale,
            float yOffset, float mouseX, float mouseY, LivingEntity entity
    ) {
        int halfWidth = (int) (entity.getType().getWidth() * scale / 2);
        int height = (int) (entity.getType().getHeight() * scale);
        int centerX = (x1 + x2) / 2;
        // Fills a black box of the type's size, where Minecraft renders the model.
        graphics.fill(centerX - halfWidth, y2 - height, centerX + halfWidth, y2, 0xFF000000);
    }
}
