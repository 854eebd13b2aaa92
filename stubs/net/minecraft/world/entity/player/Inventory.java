// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

// Los 36 espacios de un jugador (barra rápida 0-8) y el espacio elegido de la barra.
public class Inventory extends SimpleContainer {
    private int selected;

    public Inventory(Player player) {
        super(36);
    }

    public ItemStack getSelectedItem() {
        return this.getItem(this.selected);
    }

    public void setSelectedItem(ItemStack stack) {
        this.setItem(this.selected, stack);
    }

    public Component getDisplayName() {
        return Component.translatable("container.inventory");
    }
}
