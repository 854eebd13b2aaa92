// Stand-in for Minecraft 26.1: the attributes the mod and the stand-in read.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("minecraft:max_health"));
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("minecraft:attack_damage"));
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute("minecraft:movement_speed"));

    private Attributes() {
    }
}
