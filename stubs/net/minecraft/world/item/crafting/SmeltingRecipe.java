// Stand-in for Minecraft 26.1.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe {
    private final Item ingredient;
    private final ItemStack result;
    private final int cookingTime;

    public SmeltingRecipe(Item ingredient, ItemStack result, int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    /**
     * Matches one item only, where a game ingredient may accept several.
     */
    public boolean matches(SingleRecipeInput input) {
        return input.item().is(this.ingredient);
    }

    public ItemStack assemble(SingleRecipeInput input) {
        return this.result.copy();
    }

    public int cookingTime() {
        return this.cookingTime;
    }
}
