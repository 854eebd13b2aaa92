// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.state.properties;

public final class Property<T extends Comparable<T>> {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
