// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class EnderManAngerEvent extends EntityEvent implements ICancellableEvent {
    public EnderManAngerEvent(EnderMan enderman, Player player) {
        // The player is dropped; NeoForge keeps it for getPlayer.
        super(enderman);
    }

    @Override
    public EnderMan getEntity() {
        return (EnderMan) super.getEntity();
    }
}
