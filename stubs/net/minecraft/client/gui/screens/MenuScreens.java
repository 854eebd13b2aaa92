// Stand-in for Minecraft 26.1.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    private MenuScreens() {
    }

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(
            MenuType<? extends M> type,
            ScreenConstructor<M, U> factory
    ) {
        if (SCREENS.put(type, factory) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for the menu " + type);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(
            MenuType<T> type, Minecraft minecraft, int containerId, Component title
    ) {
        return Optional.ofNullable((ScreenConstructor<T, ?>) SCREENS.get(type));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
