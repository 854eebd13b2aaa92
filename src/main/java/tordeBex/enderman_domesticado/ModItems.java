/*
 * Registers the mod's single item, the ender cake, under the enderman_domesticado namespace.
 * register must receive the mod event bus before ENDER_CAKE.get() can return the item.
 */
package tordeBex.enderman_domesticado;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("enderman_domesticado");

    public static final DeferredItem<EnderCakeItem> ENDER_CAKE =
            ITEMS.registerItem("ender_cake", EnderCakeItem::new);

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
