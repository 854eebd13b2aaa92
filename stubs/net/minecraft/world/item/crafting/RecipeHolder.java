// Stand-in for Minecraft 26.1.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T>(String id, T value) {
}
