// Stand-in for NeoForge: asks whether an entity may change the world (mob griefing).
package net.neoforged.neoforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
    private boolean canGrief = true;

    public EntityMobGriefingEvent(ServerLevel level, Entity entity) {
        super(entity);
    }

    public boolean canGrief() {
        return this.canGrief;
    }

    public void setCanGrief(boolean canGrief) {
        this.canGrief = canGrief;
    }
}
