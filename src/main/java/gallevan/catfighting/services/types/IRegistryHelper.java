/*
 * Declares sound registration by name, which returns a handle holding the registered id and sound.
 */
package gallevan.catfighting.services.types;

import gallevan.catfighting.services.util.RegistryHandle;

import net.minecraft.class_3414;

/** Loader-abstracted registry writes. */
public interface IRegistryHelper {
    RegistryHandle<class_3414> registerSoundEvent(String name);
}
