// Stand-in for Minecraft 26.1.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Un mapa guardado de valores simples (CompoundTag, ListTag, String, números, Boolean).
public final class CompoundTag {
    public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag.class).xmap(CompoundTag::copy, CompoundTag::copy);

    private final Map<String, Object> tags = new LinkedHashMap<>();

    static Object copyOf(Object tag) {
        return tag instanceof CompoundTag compound ? compound.copy() : tag instanceof ListTag list ? list.copy() : tag;
    }

    public void put(String key, Object tag) {
        this.tags.put(key, tag);
    }

    public Object get(String key) {
        return this.tags.get(key);
    }

    public Set<String> keySet() {
        return this.tags.keySet();
    }

    public void putShort(String key, short value) {
        this.tags.put(key, value);
    }

    public short getShortOr(String key, short defaultValue) {
        // Gives the default for any value that is not a Short, such as an Integer, while Minecraft
        // converts any numeric tag.
        return this.tags.get(key) instanceof Short value ? value : defaultValue;
    }

    public void putString(String key, String value) {
        this.tags.put(key, value);
    }

    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        this.tags.forEach((key, tag) -> copy.put(key, copyOf(tag)));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag compound && compound.tags.equals(this.tags);
    }

    @Override
    public int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public String toString() {
        return this.tags.toString();
    }
}
