package gallevan.catfighting.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads a mob's goal selector so the squash/fight goals register like vanilla goals. */
@Mixin(class_1308.class)
public interface MobGoalSelectorAccessor {
    /**
     * Mixin generates this getter, and the name must match the target field or applying the mixin
     * fails.
     */
    @Accessor("field_6201")
    class_1355 catfighting$getGoalSelector();
}
