// Stand-in for Minecraft 26.1: data being saved.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public interface ValueOutput {
    <T> void store(String key, Codec<T> codec, T value);

    <T> void store(MapCodec<T> codec, T value);

    ValueOutput child(String key);

    void putShort(String key, short value);
}
