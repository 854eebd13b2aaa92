// Stand-in for Minecraft 26.1: a numeric attribute of living entities.
package net.minecraft.world.entity.ai.attributes;

public final class Attribute {
    private final String id;

    public Attribute(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
