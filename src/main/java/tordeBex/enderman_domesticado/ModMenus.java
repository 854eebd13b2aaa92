/*
 * Registers the Enderman inventory menu type through a deferred register, which only takes effect
 * once it is attached to the mod event bus.
 */
package tordeBex.enderman_domesticado;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    private ModMenus() {}

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(BuiltInRegistries.MENU, "enderman_domesticado");

    /**
     * IMenuTypeExtension lets the menu constructor read extra data the server sends when opening
     * it, and get() works only after registration has run.
     */
    public static final Supplier<MenuType<EndermanInventoryMenu>> ENDERMAN_INVENTORY =
            MENU_TYPES.register("enderman_inventory", () -> IMenuTypeExtension.create(EndermanInventoryMenu::new));

    public static void register(IEventBus modEventBus) {
        MENU_TYPES.register(modEventBus);
    }
}
