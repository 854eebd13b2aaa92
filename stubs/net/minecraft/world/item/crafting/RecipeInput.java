// Stand-in for Minecraft 26.1: what a recipe is matched against.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
