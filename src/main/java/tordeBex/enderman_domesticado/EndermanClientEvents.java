/*
 * Runs only on the client and registers the screen for the enderman inventory menu type. This lets
 * the client show that screen when the server opens the menu.
 */
package tordeBex.enderman_domesticado;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(
        modid = "enderman_domesticado",
        value = Dist.CLIENT
)
public final class EndermanClientEvents {

    private EndermanClientEvents() {
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The menu type and screen constructor are bound during this event. Without this binding,
        // a menu of this type would have no screen to show on the client.
        event.register(
                ModMenus.ENDERMAN_INVENTORY.get(),
                EndermanInventoryScreen::new
        );
    }
}
