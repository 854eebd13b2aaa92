/*
 * Smoke test of mod start-up. After booting the host, the registry ids must resolve to the very
 * objects held in ModItems, ModMenus and ModAttachments. An owned Enderman's anger event must be
 * cancelled. A screen factory must exist for the inventory menu type.
 */
package tordeBex.enderman_domesticado;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.EnderManAngerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class EndermanDomesticadoTest {

    @Test
    void modStartsAsInTheGame() {
        ExampleHost.boot();

        assertSame(ModItems.ENDER_CAKE.get(), BuiltInRegistries.ITEM.getValue("enderman_domesticado:ender_cake"));
        assertSame(ModMenus.ENDERMAN_INVENTORY.get(), BuiltInRegistries.MENU.getValue("enderman_domesticado:enderman_inventory"));
        assertSame(ModAttachments.OWNER_UUID.get(), NeoForgeRegistries.ATTACHMENT_TYPES.getValue("enderman_domesticado:enderman_owner"));

        EnderMan enderman = new EnderMan(EntityType.ENDERMAN, new ServerLevel(new MinecraftServer()));
        // Any owner string is enough for the anger check; it does not have to be a real UUID.
        enderman.setData(ModAttachments.OWNER_UUID, "dueño");
        assertTrue(NeoForge.EVENT_BUS.post(new EnderManAngerEvent(enderman, null)).isCanceled());

        // An empty result would mean no client screen was registered for the menu type.
        assertTrue(MenuScreens.getScreenFactory(
                ModMenus.ENDERMAN_INVENTORY.get(), Minecraft.getInstance(), 1, Component.literal("")
        ).isPresent());
    }
}
