// Stand-in for Minecraft 26.1: writes saved data into a compound tag; encoding errors go to the reporter.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public final class TagValueOutput implements ValueOutput {
    private final ProblemReporter reporter;
    private final CompoundTag output;

    private TagValueOutput(ProblemReporter reporter, CompoundTag output) {
        this.reporter = reporter;
        this.output = output;
    }

    public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider lookup) {
        return new TagValueOutput(reporter, new CompoundTag());
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        codec.encodeStart(value).result().ifPresentOrElse(
                tag -> this.output.put(key, tag),
                () -> this.reporter.report(() -> "No se pudo guardar " + key)
        );
    }

    @Override
    public <T> void store(MapCodec<T> codec, T value) {
        codec.encode(value, this.output).error().ifPresent(
                error -> this.reporter.report(() -> "No se pudo guardar: " + error.message())
        );
    }

    @Override
    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        this.output.put(key, child);
        return new TagValueOutput(this.reporter, child);
    }

    @Override
    public void putShort(String key, short value) {
        this.output.putShort(key, value);
    }

    public CompoundTag buildResult() {
        return this.output;
    }
}
