package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

// Stand-in for Fabric API's PlayerLookup, not rebuilt: every player of the level tracks every
// entity in it.
public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        // Fabric API gives only the players that track the entity.
        return ((class_3218) entity.method_37908()).players();
    }
}
