// Stand-in for Minecraft 26.1: a recipe with its id.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T extends Recipe<?>>(String id, T value) {
}
