/*
 * Mod entry point whose constructor registers the attachments, menus and items on the mod event
 * bus, then calls four more static register methods that take no bus.
 */
package tordeBex.enderman_domesticado;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("enderman_domesticado")
public final class EndermanDomesticado {

    public EndermanDomesticado(IEventBus modEventBus) {
        ModAttachments.register(modEventBus);
        ModMenus.register(modEventBus);
        ModItems.register(modEventBus);

        EndermanTamingEvents.register();
        EndermanBlockEvents.register();
        EndermanChestTransport.register();
        EndermanPortableSmelting.register();
    }
}
