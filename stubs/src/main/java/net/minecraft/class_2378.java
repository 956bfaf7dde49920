package net.minecraft;

import java.util.Map;

// Stand-in for Minecraft 1.20.1's Registry, not rebuilt: ids mapped to values.
public interface class_2378<T> {
    /** Host: what is registered, in registration order. */
    Map<class_2960, T> entries();

    static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
        if (registry.entries().putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        return value;
    }
}
