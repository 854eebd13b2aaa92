// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.payload.AdvancedOpenScreenPayload;

public class ServerPlayer extends Player {
    private final List<AdvancedOpenScreenPayload> openScreenRequests = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    public OptionalInt openMenu(SimpleMenuProvider menuProvider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        this.containerCounter = this.containerCounter % 100 + 1;
        AbstractContainerMenu menu = menuProvider.createMenu(this.containerCounter, this.getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(new byte[0]);
        extraDataWriter.accept(extraData);
        // Records the payload instead of sending it, and replaces the open menu without closing it
        // first, unlike Minecraft.
        this.openScreenRequests.add(new AdvancedOpenScreenPayload(
                this.containerCounter, menu.getType(), menuProvider.getDisplayName(), extraData.array()
        ));
        this.containerMenu = menu;
        return OptionalInt.of(this.containerCounter);
    }

    public List<AdvancedOpenScreenPayload> getOpenScreenRequests() {
        return this.openScreenRequests;
    }
}
