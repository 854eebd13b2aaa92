// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

// Escribe datos en un CompoundTag; los errores de codificación van al ProblemReporter.
public final class TagValueOutput {
    private final ProblemReporter reporter;
    private final CompoundTag output;

    private TagValueOutput(ProblemReporter reporter, CompoundTag output) {
        this.reporter = reporter;
        this.output = output;
    }

    /**
     * Registries are ignored, while the game encodes with registry-aware ops.
     */
    public static TagValueOutput createWithContext(ProblemReporter reporter, RegistryAccess registries) {
        return new TagValueOutput(reporter, new CompoundTag());
    }

    public <T> void store(String key, Codec<T> codec, T value) {
        this.reported(codec.encodeStart(value).map(tag -> {
            this.output.put(key, tag);
            return tag;
        }));
    }

    public <T> void store(MapCodec<T> codec, T value) {
        this.reported(codec.encode(value, this.output));
    }

    private void reported(DataResult<?> result) {
        result.error().ifPresent(error -> this.reporter.report(error::message));
    }

    public TagValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        this.output.put(key, child);
        return new TagValueOutput(this.reporter, child);
    }

    public void putShort(String key, short value) {
        this.output.putShort(key, value);
    }

    public CompoundTag buildResult() {
        return this.output;
    }
}
