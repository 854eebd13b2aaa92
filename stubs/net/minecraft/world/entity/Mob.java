// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level, double maxHealth, double attackDamage, double movementSpeed) {
        super(type, level, maxHealth, attackDamage, movementSpeed);
    }

    public PathNavigation getNavigation() {
        return this.navigation;
    }

    public LivingEntity getTarget() {
        return this.target;
    }

    public void setTarget(LivingEntity target) {
        LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target));
        if (!event.isCanceled()) {
            this.target = event.getNewAboutToBeSetTarget();
        }
    }

    public void setPersistenceRequired() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return this.persistenceRequired;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide() && this.isAlive()) {
            // Ticks goals and navigation only, while Minecraft's mob also runs a target selector
            // and look and move controls.
            this.goalSelector.tick();
            this.navigation.tick();
        }
    }
}
