// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

// Lee datos guardados de un CompoundTag; los errores de decodificación van al ProblemReporter.
public final class TagValueInput {
    private final ProblemReporter reporter;
    private final CompoundTag input;

    private TagValueInput(ProblemReporter reporter, CompoundTag input) {
        this.reporter = reporter;
        this.input = input;
    }

    /**
     * Registries are ignored here, while the game decodes with registry-aware ops.
     */
    public static TagValueInput create(ProblemReporter reporter, RegistryAccess registries, CompoundTag input) {
        return new TagValueInput(reporter, input);
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        Object tag = this.input.get(key);
        return tag == null ? Optional.empty() : this.reported(key, codec.parse(tag));
    }

    public <T> Optional<T> read(MapCodec<T> codec) {
        return this.reported(this.input.keySet().toString(), codec.decode(this.input));
    }

    private <T> Optional<T> reported(String key, DataResult<T> result) {
        result.error().ifPresent(error -> this.reporter.report(() -> key + ": " + error.message()));
        return result.result();
    }

    public Optional<TagValueInput> child(String key) {
        return this.input.get(key) instanceof CompoundTag child ? Optional.of(new TagValueInput(this.reporter, child)) : Optional.empty();
    }

    public short getShortOr(String key, short defaultValue) {
        return this.input.getShortOr(key, defaultValue);
    }
}
