// Stand-in for Minecraft 26.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity entity;

    public DamageSource(String type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public Entity getEntity() {
        return this.entity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.type + ")";
    }
}
