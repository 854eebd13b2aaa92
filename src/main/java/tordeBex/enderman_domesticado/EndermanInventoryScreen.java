/*
 * Draws the Enderman inventory menu on the client with solid fills instead of a texture: a dark
 * panel, a framed preview box showing the live Enderman following the mouse, and a dark square
 * behind each slot. Label positions are fixed in the constructor and drawn relative to the panel.
 * The Enderman is looked up by the entity id the menu supplies, so the preview appears only when
 * that entity exists in the client level.
 */
package tordeBex.enderman_domesticado;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class EndermanInventoryScreen extends AbstractContainerScreen<EndermanInventoryMenu> {

    public EndermanInventoryScreen(EndermanInventoryMenu menu, Inventory playerInventory, Component title) {
        // The panel is 176 wide by 198 tall.
        super(menu, playerInventory, title, 176, 198);

        this.titleLabelX = 8;
        this.titleLabelY = 6;

        this.inventoryLabelX = 8;
        // The player-inventory label sits at y 98, just below the preview box, which ends at y 94.
        this.inventoryLabelY = 98;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);

        int x = this.leftPos;
        int y = this.topPos;

        // The whole panel gets an opaque fill and then a one-pixel frame in a lighter colour.
        graphics.fill(x, y, x + this.imageWidth, y + this.imageHeight, 0xFF292333);
        graphics.outline(x, y, this.imageWidth, this.imageHeight, 0xFF9073B4);

        // The preview box runs from 36 to 107 across and 19 to 94 down, which is 71 by 75, the
        // same size the outline below uses.
        graphics.fill(
                x + 36,
                y + 19,
                x + 107,
                y + 94,
                0xFF18141F
        );

        graphics.outline(
                x + 36,
                y + 19,
                71,
                75,
                0xFF59466B
        );

        // The entity is looked up on every frame, so if the Enderman unloads or dies the preview
        // simply stops being drawn.
        if (this.minecraft != null && this.minecraft.level != null) {
            Entity entity = this.minecraft.level.getEntity(this.menu.getEndermanEntityId());

            if (entity instanceof EnderMan enderman) {
                // The model is fitted one pixel inside the box (38 to 104, 20 to 93) at scale 27.
                InventoryScreen.extractEntityInInventoryFollowsMouse(
                        graphics,
                        x + 38,
                        y + 20,
                        x + 104,
                        y + 93,
                        27,
                        0.0F,
                        mouseX,
                        mouseY,
                        enderman
                );
            }
        }

        // Slot positions are relative to the panel, so leftPos and topPos are added to each one.
        for (Slot slot : this.menu.slots) {
            drawSlotBackground(graphics, x + slot.x, y + slot.y, false);
        }
    }

    /**
     * Each slot gets an 18 by 18 border square from -1 to +17 with a 16 by 16 inner square over
     * it; the only call passes false, so the non-hotbar colours are used.
     */
    private void drawSlotBackground(GuiGraphicsExtractor graphics, int x, int y, boolean isPlayerHotbar) {
        graphics.fill(
                x - 1,
                y - 1,
                x + 17,
                y + 17,
                isPlayerHotbar ? 0xFF493E50 : 0xFF61556C
        );

        graphics.fill(
                x,
                y,
                x + 16,
                y + 16,
                isPlayerHotbar ? 0xFF302936 : 0xFF211B29
        );
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        // The text is drawn in panel coordinates, and the final false turns off the drop shadow.
        graphics.text(
                this.font,
                this.title,
                this.titleLabelX,
                this.titleLabelY,
                0xFFE5D8FA,
                false
        );

        graphics.text(
                this.font,
                this.playerInventoryTitle,
                this.inventoryLabelX,
                this.inventoryLabelY,
                0xFFE5D8FA,
                false
        );
    }
}
