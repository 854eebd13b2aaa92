// Stand-in for NeoForge: posted when a player stares at an Enderman; canceling it keeps the Enderman calm.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;

public class EnderManAngerEvent extends LivingEvent implements ICancellableEvent {
    private final Player player;

    public EnderManAngerEvent(EnderMan enderman, Player player) {
        super(enderman);
        this.player = player;
    }

    @Override
    public EnderMan getEntity() {
        return (EnderMan) super.getEntity();
    }

    public Player getPlayer() {
        return this.player;
    }
}
