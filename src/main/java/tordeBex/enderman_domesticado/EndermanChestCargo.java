/*
 * Holds an immutable snapshot of a chest's slot contents, with a codec for saving it. Capture
 * copies each slot in order. The constructor copies each stack again, so later changes to the
 * stacks passed in never reach the record.
 */
package tordeBex.enderman_domesticado;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public record EndermanChestCargo(List<ItemStack> slots) {

    /**
     * OPTIONAL_CODEC accepts empty stacks, so empty slots keep their positions in the list.
     */
    public static final Codec<EndermanChestCargo> CODEC =
            ItemStack.OPTIONAL_CODEC.listOf().xmap(
                    EndermanChestCargo::new,
                    EndermanChestCargo::slots
            );

    public EndermanChestCargo {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : slots) {
            copies.add(stack.copy());
        }

        // List.copyOf returns an unmodifiable list and throws on a null element.
        slots = List.copyOf(copies);
    }

    public static EndermanChestCargo capture(ChestBlockEntity chest) {
        List<ItemStack> items = new ArrayList<>();

        for (int slot = 0; slot < chest.getContainerSize(); slot++) {
            items.add(chest.getItem(slot).copy());
        }

        return new EndermanChestCargo(items);
    }

    public boolean isValidSingleChest() {
        // A single chest has 27 slots, so a capture from a double chest (54 slots) fails this
        // check.
        return slots.size() == 27;
    }

    public int countOccupiedSlots() {
        int occupied = 0;

        // This counts non-empty slots, not items, so a slot holding 64 items counts as one.
        for (ItemStack stack : slots) {
            if (!stack.isEmpty()) {
                occupied++;
            }
        }

        return occupied;
    }
}
