/*
 * Holds a furnace's saved block-entity tag so an Enderman can carry it. The constructor and the
 * accessor each copy the tag, and the codec goes through both of them, so callers never share the
 * stored instance.
 */
package tordeBex.enderman_domesticado;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

public record EndermanFurnaceCargo(CompoundTag data) {
    public static final Codec<EndermanFurnaceCargo> CODEC = CompoundTag.CODEC.xmap(
            EndermanFurnaceCargo::new,
            EndermanFurnaceCargo::data
    );

    public EndermanFurnaceCargo {
        data = data.copy();
    }

    @Override
    public CompoundTag data() {
        return this.data.copy();
    }

    public static EndermanFurnaceCargo capture(ServerLevel level, FurnaceBlockEntity furnace) {
        // saveWithoutMetadata writes the furnace's items and timers without its id or position,
        // using the level's registries to encode item data.
        return new EndermanFurnaceCargo(furnace.saveWithoutMetadata(level.registryAccess()));
    }
}
