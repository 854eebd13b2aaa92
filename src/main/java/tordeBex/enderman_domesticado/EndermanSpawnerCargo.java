package tordeBex.enderman_domesticado;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;

/**
 * Lightweight carrier for the full {@link SpawnerBlockEntity} NBT payload
 * so that an Enderman companion can relocate a spawner and restore it intact.
 */
public record EndermanSpawnerCargo(CompoundTag data) {
    public static final Codec<EndermanSpawnerCargo> CODEC = CompoundTag.CODEC
            .xmap(EndermanSpawnerCargo::new, EndermanSpawnerCargo::data);

    public EndermanSpawnerCargo {
        data = data.copy();
    }

    @Override
    public CompoundTag data() {
        return this.data.copy();
    }

    public static EndermanSpawnerCargo capture(ServerLevel level, SpawnerBlockEntity spawner) {
        return new EndermanSpawnerCargo(spawner.saveWithoutMetadata(level.registryAccess()));
    }
}
