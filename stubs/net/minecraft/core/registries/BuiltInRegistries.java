// Stand-in for Minecraft 26.1.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<MenuType<?>> MENU = new Registry<>();

    private BuiltInRegistries() {
    }
}
