/*
 * Registers a sound event in the sound registry under the mod's namespace. It returns a handle
 * whose id and sound are fixed when the call is made.
 */
package gallevan.catfighting.services;

import gallevan.catfighting.CatFighting;
import gallevan.catfighting.services.types.IRegistryHelper;
import gallevan.catfighting.services.util.RegistryHandle;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class FabricRegistryHelper implements IRegistryHelper {
    @Override
    public RegistryHandle<class_3414> registerSoundEvent(String name) {
        class_2960 id = CatFighting.id(name);
        // Registration happens right away, so this must run while the registry still accepts
        // entries.
        class_3414 registered = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        // The handle keeps the captured id and sound, and get() never looks them up in the
        // registry again.
        return new RegistryHandle<>() {
            @Override
            public class_2960 id() {
                return id;
            }

            @Override
            public class_3414 get() {
                return registered;
            }
        };
    }
}
