// Stand-in for Minecraft 26.1.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys are plain strings here; the game keys registry entries by resource location.
 */
public final class Registry<T> implements Iterable<T> {
    private final Map<String, T> byId = new LinkedHashMap<>();

    public static <T, V extends T> V register(Registry<T> registry, String id, V value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        return value;
    }

    public T getValue(String id) {
        return this.byId.get(id);
    }

    public String getKey(T value) {
        for (Map.Entry<String, T> entry : this.byId.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public Iterator<T> iterator() {
        return this.byId.values().iterator();
    }
}
