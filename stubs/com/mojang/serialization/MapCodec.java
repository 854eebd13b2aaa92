// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;

// Un códec que escribe su valor como un campo con nombre de un CompoundTag.
public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public DataResult<CompoundTag> encode(A value, CompoundTag prefix) {
        return this.codec.encodeStart(value).map(tag -> {
            prefix.put(this.name, tag);
            return prefix;
        });
    }

    public DataResult<A> decode(CompoundTag input) {
        Object tag = input.get(this.name);
        return tag == null ? DataResult.error(() -> "No key " + this.name + " in " + input) : this.codec.parse(tag);
    }
}
