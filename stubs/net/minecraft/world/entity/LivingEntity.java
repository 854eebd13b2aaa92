// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, Double> baseValues = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, double maxHealth, double attackDamage, double movementSpeed) {
        super(type, level);
        this.baseValues.put(Attributes.MAX_HEALTH, maxHealth);
        this.baseValues.put(Attributes.ATTACK_DAMAGE, attackDamage);
        this.baseValues.put(Attributes.MOVEMENT_SPEED, movementSpeed);
        this.health = (float) maxHealth;
    }

    // Sin modificadores en este sustituto: el valor es el base.
    public double getAttributeBaseValue(Attribute attribute) {
        return this.baseValues.getOrDefault(attribute, 0.0D);
    }

    public double getAttributeValue(Attribute attribute) {
        return this.getAttributeBaseValue(attribute);
    }

    public float getHealth() {
        return this.health;
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public void heal(float amount) {
        if (this.health > 0.0F) {
            // Posts no LivingHealEvent, which NeoForge posts first and whose changed amount it
            // uses.
            this.setHealth(this.health + amount);
        }
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && this.health > 0.0F;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.hands[hand.ordinal()] = stack;
    }

    public ItemStack getMainHandItem() {
        return this.getItemInHand(InteractionHand.MAIN_HAND);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!this.isAlive()) {
            return false;
        }
        // The Pre event's result is ignored, so a handler that changes the damage has no effect
        // here, unlike NeoForge, and there is no armor or invulnerability time.
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source));
        float before = this.health;
        this.setHealth(this.health - amount);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, before - this.health));
        if (this.health <= 0.0F) {
            this.die(level, source);
        }
        return true;
    }

    protected void die(ServerLevel level, DamageSource source) {
        // Starts with no drops, so LivingDropsEvent sees an empty list, while Minecraft first
        // fills it from the loot table and equipment.
        List<ItemEntity> drops = new ArrayList<>();
        if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops)).isCanceled()) {
            drops.forEach(level::addFreshEntity);
        }
        this.discard();
    }

    public boolean randomTeleport(double x, double y, double z, boolean broadcastTeleport) {
        Level level = this.level();
        BlockPos feet = BlockPos.containing(x, y, z);
        while (level.isLoaded(feet.below()) && level.getBlockState(feet.below()).isAir()) {
            feet = feet.below();
        }
        if (!level.loadedAndEntityCanStandOn(feet.below(), this)) {
            return false;
        }
        for (int dy = 0; dy < Math.ceil(this.getType().getHeight()); dy++) {
            BlockPos space = new BlockPos(feet.getX(), feet.getY() + dy, feet.getZ());
            if (!level.getBlockState(space).isAir()) {
                return false;
            }
        }
        this.setPos(x, feet.getY(), z);
        return true;
    }
}
