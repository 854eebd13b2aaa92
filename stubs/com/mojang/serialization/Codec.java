// Stand-in for DataFixerUpper: a two-way conversion between a value and plain tag values.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(
            value -> ByteTag.valueOf(value),
            tag -> tag instanceof ByteTag b ? DataResult.success(b.value() != 0) : DataResult.error(() -> "Not a boolean: " + tag)
    );

    Codec<String> STRING = of(
            StringTag::valueOf,
            tag -> tag instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + tag)
    );

    Codec<Integer> INT = of(
            IntTag::valueOf,
            tag -> tag instanceof IntTag i ? DataResult.success(i.value()) : DataResult.error(() -> "Not a number: " + tag)
    );

    DataResult<Tag> encodeStart(A value);

    DataResult<A> parse(Tag tag);

    static <A> Codec<A> of(Function<A, Tag> encoder, Function<Tag, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public DataResult<Tag> encodeStart(A value) {
                return DataResult.success(encoder.apply(value));
            }

            @Override
            public DataResult<A> parse(Tag tag) {
                return decoder.apply(tag);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public DataResult<Tag> encodeStart(List<A> values) {
                ListTag list = new ListTag();
                for (A value : values) {
                    DataResult<Tag> encoded = element.encodeStart(value);
                    if (encoded.isError()) {
                        return encoded;
                    }
                    list.add(encoded.result().orElseThrow());
                }
                return DataResult.success(list);
            }

            @Override
            public DataResult<List<A>> parse(Tag tag) {
                if (!(tag instanceof ListTag list)) {
                    return DataResult.error(() -> "Not a list: " + tag);
                }
                DataResult<List<A>> result = DataResult.success(new ArrayList<>());
                for (Tag entry : list) {
                    result = result.flatMap(values -> element.parse(entry).map(value -> {
                        values.add(value);
                        return values;
                    }));
                }
                return result;
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return this.comapFlatMap(value -> DataResult.success(to.apply(value)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> inner = this;
        return new Codec<>() {
            @Override
            public DataResult<Tag> encodeStart(S value) {
                return inner.encodeStart(from.apply(value));
            }

            @Override
            public DataResult<S> parse(Tag tag) {
                return inner.parse(tag).flatMap(to);
            }
        };
    }
}
