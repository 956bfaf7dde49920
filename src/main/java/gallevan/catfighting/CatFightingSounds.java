/*
 * Registers the two cat sound events through the platform registry service and hands them out
 * through getters.
 */
package gallevan.catfighting;

import gallevan.catfighting.services.Services;
import gallevan.catfighting.services.util.RegistryHandle;

import net.minecraft.class_3414;

public final class CatFightingSounds {
    private static RegistryHandle<class_3414> catArgue;
    private static RegistryHandle<class_3414> catFight;

    private CatFightingSounds() {
    }

    /**
     * Must run before either getter is called, because until then the handles are null and the get
     * call throws.
     */
    public static void load() {
        catArgue = Services.REGISTRY.registerSoundEvent("cat_argue");
        catFight = Services.REGISTRY.registerSoundEvent("cat_fight");
    }

    public static class_3414 catArgue() {
        return catArgue.get();
    }

    public static class_3414 catFight() {
        return catFight.get();
    }
}
