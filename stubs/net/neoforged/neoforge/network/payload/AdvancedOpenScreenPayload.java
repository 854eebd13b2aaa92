// Stand-in for NeoForge.
package net.neoforged.neoforge.network.payload;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;

/**
 * A plain record here, not a CustomPacketPayload.
 */
public record AdvancedOpenScreenPayload(int windowId, MenuType<?> menuType, Component name, byte[] additionalData) {
}
