// Stand-in for Minecraft 26.1: a furnace recipe: one ingredient item into a result, in cookingTime ticks.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmeltingRecipe implements Recipe<SingleRecipeInput> {
    private final Item ingredient;
    private final ItemStack result;
    private final int cookingTime;

    public SmeltingRecipe(Item ingredient, ItemStack result, int cookingTime) {
        this.ingredient = ingredient;
        this.result = result;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return input.item().is(this.ingredient);
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input) {
        return this.result.copy();
    }

    @Override
    public RecipeType<SmeltingRecipe> getType() {
        return RecipeType.SMELTING;
    }

    public int cookingTime() {
        return this.cookingTime;
    }
}
