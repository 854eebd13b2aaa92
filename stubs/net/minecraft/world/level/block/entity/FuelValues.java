// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.entity;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class FuelValues {
    private final Map<Item, Integer> burnTimes;

    private FuelValues(Map<Item, Integer> burnTimes) {
        this.burnTimes = burnTimes;
    }

    public static FuelValues vanillaBurnTimes() {
        // Only coal and lava bucket; the game has many fuels.
        return new FuelValues(Map.of(Items.COAL, 1600, Items.LAVA_BUCKET, 20000));
    }

    public int burnDuration(ItemStack stack) {
        return this.burnTimes.getOrDefault(stack.getItem(), 0);
    }
}
