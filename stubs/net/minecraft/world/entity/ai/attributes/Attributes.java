// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute();
    public static final Attribute ATTACK_DAMAGE = new Attribute();
    public static final Attribute MOVEMENT_SPEED = new Attribute();

    private Attributes() {
    }
}
