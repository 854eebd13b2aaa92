// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final String id;
    private T value;

    DeferredHolder(String id) {
        this.id = id;
    }

    String id() {
        return this.id;
    }

    /**
     * Set only through bind in this stub; NeoForge resolves values from the registry.
     */
    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new NullPointerException("Trying to access unbound value: " + this.id);
        }
        return this.value;
    }
}
