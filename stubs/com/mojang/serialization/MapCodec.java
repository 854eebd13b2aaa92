// Stand-in for DataFixerUpper: a codec that writes its value as one named field of a compound tag.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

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
        Tag tag = input.get(this.name);
        if (tag == null) {
            return DataResult.error(() -> "No key " + this.name + " in " + input);
        }
        return this.codec.parse(tag);
    }
}
