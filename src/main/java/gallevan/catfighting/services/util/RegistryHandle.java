/*
 * Read-only: there is no setter, only the key and the object.
 */
package gallevan.catfighting.services.util;

import net.minecraft.class_2960;

/** A registered object and the id it is registered under. */
public interface RegistryHandle<T> {
    class_2960 id();

    T get();
}
