/*
 * Holds the mod id and shared logger; init loads the config and then registers the sounds, and id
 * pairs the mod id with a path.
 */
package gallevan.catfighting;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CatFighting {
    public static final String MOD_ID = "catfighting";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        CatFightingConfig.load();
        CatFightingSounds.load();
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
