// Stand-in for Minecraft 26.1: reads saved data from a compound tag; decoding errors go to the reporter.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public final class TagValueInput implements ValueInput {
    private final ProblemReporter reporter;
    private final CompoundTag input;

    private TagValueInput(ProblemReporter reporter, CompoundTag input) {
        this.reporter = reporter;
        this.input = input;
    }

    public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider lookup, CompoundTag input) {
        return new TagValueInput(reporter, input);
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag tag = this.input.get(key);
        return tag == null ? Optional.empty() : this.reported(key, codec.parse(tag));
    }

    @Override
    public <T> Optional<T> read(MapCodec<T> codec) {
        return this.reported("campos", codec.decode(this.input));
    }

    private <T> Optional<T> reported(String key, DataResult<T> result) {
        result.error().ifPresent(error -> this.reporter.report(() -> "No se pudo leer " + key + ": " + error.message()));
        return result.result();
    }

    @Override
    public Optional<ValueInput> child(String key) {
        return this.input.get(key) instanceof CompoundTag child
                ? Optional.of(new TagValueInput(this.reporter, child))
                : Optional.empty();
    }

    @Override
    public short getShortOr(String key, short defaultValue) {
        return this.input.getShortOr(key, defaultValue);
    }
}
