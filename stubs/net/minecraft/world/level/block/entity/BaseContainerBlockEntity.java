// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.block.entity;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

// Espacios de objetos, nombre propio, candado y tabla de botín sin abrir ("CustomName", "lock", "LootTable").
public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items;
    private String name;
    private String lockKey;
    private String lootTable;

    protected BaseContainerBlockEntity(BlockPos pos, BlockState blockState, int size) {
        super(pos, blockState);
        this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    public boolean hasCustomName() {
        return this.name != null;
    }

    public boolean isLocked() {
        return this.lockKey != null;
    }

    public String getLootTable() {
        return this.lootTable;
    }

    // En este sustituto ningún jugador abre cofres ni hornos.
    public List<LivingEntity> getEntitiesWithContainerOpen() {
        return List.of();
    }

    @Override
    public int getContainerSize() {
        return this.items.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
    }

    public void clearContent() {
        Collections.fill(this.items, ItemStack.EMPTY);
    }

    @Override
    public boolean stillValid(Player player) {
        return player.level() == this.level && player.distanceToSqr(
                this.worldPosition.getX() + 0.5D, this.worldPosition.getY() + 0.5D, this.worldPosition.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    protected void loadAdditional(TagValueInput input) {
        this.name = input.read("CustomName", Codec.STRING).orElse(null);
        this.lockKey = input.read("lock", Codec.STRING).orElse(null);
        this.lootTable = input.read("LootTable", Codec.STRING).orElse(null);
        input.read("Items", ItemStack.OPTIONAL_CODEC.listOf()).ifPresent(saved -> {
            for (int slot = 0; slot < Math.min(saved.size(), this.items.size()); slot++) {
                this.items.set(slot, saved.get(slot));
            }
        });
    }

    @Override
    protected void saveAdditional(TagValueOutput output) {
        for (String[] field : new String[][] {{"CustomName", this.name}, {"lock", this.lockKey}, {"LootTable", this.lootTable}}) {
            if (field[1] != null) {
                output.store(field[0], Codec.STRING, field[1]);
            }
        }
        // Writes every slot in order, empty ones included, where Minecraft writes only non-empty
        // stacks, each tagged with its slot number.
        output.store("Items", ItemStack.OPTIONAL_CODEC.listOf(), this.items);
    }
}
