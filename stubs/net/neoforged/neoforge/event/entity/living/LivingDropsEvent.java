// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class LivingDropsEvent extends EntityEvent implements ICancellableEvent {
    private final Collection<ItemEntity> drops;

    /**
     * This stub drops the source argument and offers no getter for it, unlike NeoForge's
     * getSource.
     */
    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) {
        super(entity);
        this.drops = drops;
    }

    public Collection<ItemEntity> getDrops() {
        return this.drops;
    }
}
