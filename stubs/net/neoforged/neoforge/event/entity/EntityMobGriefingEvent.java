// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
    /**
     * True here; NeoForge reads mobGriefing gamerule.
     */
    private boolean canGrief = true;

    public EntityMobGriefingEvent(Entity entity) {
        super(entity);
    }

    public boolean canGrief() {
        return this.canGrief;
    }

    public void setCanGrief(boolean canGrief) {
        this.canGrief = canGrief;
    }
}
