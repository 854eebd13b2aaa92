// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.FuelValues;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    /**
     * Writes and reads only the id and count, never the data components that Minecraft's codec
     * also keeps.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC = CompoundTag.CODEC.comapFlatMap(tag -> {
        if (tag.isEmpty()) {
            return DataResult.success(EMPTY);
        }
        Item item = tag.get("id") instanceof String id ? BuiltInRegistries.ITEM.getValue(id) : null;
        return item != null && tag.get("count") instanceof Integer count
                ? DataResult.success(new ItemStack(item, count))
                : DataResult.error(() -> "Unknown item stack: " + tag);
    }, stack -> {
        CompoundTag tag = new CompoundTag();
        if (!stack.isEmpty()) {
            tag.putString("id", stack.item.toString());
            tag.put("count", stack.count);
        }
        return tag;
    });

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    /**
     * Compares only the items and ignores data components, unlike Minecraft, which also requires
     * equal components.
     */
    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public boolean isEmpty() {
        return this.item == Items.AIR || this.count <= 0;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void grow(int amount) {
        this.count += amount;
    }

    public void shrink(int amount) {
        this.count -= amount;
    }

    public int getMaxStackSize() {
        return this.getItem().getDefaultMaxStackSize();
    }

    public boolean isStackable() {
        return this.getMaxStackSize() > 1;
    }

    public ItemStack copy() {
        return this.isEmpty() ? EMPTY : new ItemStack(this.item, this.count);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack part = new ItemStack(this.item, taken);
        this.shrink(taken);
        return part;
    }

    public int getBurnTime(RecipeType<?> recipeType, FuelValues fuelValues) {
        return fuelValues.burnDuration(this);
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem();
    }
}
