// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

// El resultado de codificar o decodificar: un valor o un mensaje de error.
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // An error here carries no partial result, unlike DataFixerUpper, where an error can keep
        // one.
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return this.message == null ? Optional.of(this.value) : Optional.empty();
    }

    public Optional<Error<R>> error() {
        return this.message == null ? Optional.empty() : Optional.of(new Error<>(this.message.get()));
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return this.flatMap(value -> success(function.apply(value)));
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        if (this.message != null) {
            return error(this.message);
        }
        DataResult<? extends T> next = function.apply(this.value);
        return new DataResult<>(next.value, next.message);
    }

    public record Error<R>(String message) {
    }
}
