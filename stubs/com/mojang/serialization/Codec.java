// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.nbt.ListTag;

// Convierte un valor en valores simples (CompoundTag, ListTag, String, números, Boolean) y de vuelta.
public interface Codec<A> {
    Codec<Boolean> BOOL = of(Boolean.class);
    Codec<String> STRING = of(String.class);
    Codec<Integer> INT = of(Integer.class);

    /**
     * Takes no DynamicOps and gives the encoded value as a plain object, while DataFixerUpper
     * encodes through the ops passed in.
     */
    DataResult<Object> encodeStart(A value);

    DataResult<A> parse(Object tag);

    static <A> Codec<A> of(Class<A> type) {
        return new Codec<>() {
            @Override
            public DataResult<Object> encodeStart(A value) {
                return DataResult.success(value);
            }

            @Override
            public DataResult<A> parse(Object tag) {
                // Accepts only an instance of the exact class, so INT rejects a Short or Long,
                // while DataFixerUpper's INT reads any number and narrows it.
                return type.isInstance(tag) ? DataResult.success(type.cast(tag)) : DataResult.error(() -> "Not a " + type.getSimpleName() + ": " + tag);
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
            public DataResult<Object> encodeStart(List<A> values) {
                DataResult<ListTag> result = DataResult.success(new ListTag());
                for (A value : values) {
                    result = result.flatMap(list -> element.encodeStart(value).map(tag -> {
                        list.add(tag);
                        return list;
                    }));
                }
                return result.map(list -> list);
            }

            @Override
            public DataResult<List<A>> parse(Object tag) {
                if (!(tag instanceof ListTag list)) {
                    return DataResult.error(() -> "Not a list: " + tag);
                }
                DataResult<List<A>> result = DataResult.success(new ArrayList<>());
                for (Object entry : list) {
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
            public DataResult<Object> encodeStart(S value) {
                return inner.encodeStart(from.apply(value));
            }

            @Override
            public DataResult<S> parse(Object tag) {
                return inner.parse(tag).flatMap(to);
            }
        };
    }
}
