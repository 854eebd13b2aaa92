// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;

public final class EntityType<T extends Entity> {
    public static final EntityType<EnderMan> ENDERMAN = new EntityType<>("minecraft:enderman", 0.6F, 2.9F);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("minecraft:zombie", 0.6F, 1.95F);
    public static final EntityType<ServerPlayer> PLAYER = new EntityType<>("minecraft:player", 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("minecraft:item", 0.25F, 0.25F);

    private final String id;
    private final float width;
    private final float height;

    private EntityType(String id, float width, float height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
