// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class LivingDamageEvent extends EntityEvent {
    private final DamageSource source;

    protected LivingDamageEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return this.source;
    }

    /**
     * Pre takes no damage amount in this stub, so nothing can read or change the incoming damage
     * as NeoForge's Pre allows.
     */
    public static class Pre extends LivingDamageEvent {
        public Pre(LivingEntity entity, DamageSource source) {
            super(entity, source);
        }
    }

    public static class Post extends LivingDamageEvent {
        private final float originalDamage;
        private final float healthDamage;

        public Post(LivingEntity entity, DamageSource source, float originalDamage, float healthDamage) {
            super(entity, source);
            this.originalDamage = originalDamage;
            this.healthDamage = healthDamage;
        }

        public float getOriginalDamage() {
            return this.originalDamage;
        }

        public float getHealthDamage() {
            return this.healthDamage;
        }
    }
}
