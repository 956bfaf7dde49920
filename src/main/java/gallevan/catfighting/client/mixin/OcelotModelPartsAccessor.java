package gallevan.catfighting.client.mixin;

import net.minecraft.class_582;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Exposes the ocelot/cat model parts to the mixins.
@Mixin(class_582.class)
public interface OcelotModelPartsAccessor {
    /**
     * Each name must match a field of the targeted model class exactly, or applying the mixin
     * fails.
     */
    @Accessor("head")
    class_630 catfighting$getHead();
    @Accessor("body")
    class_630 catfighting$getBody();
    @Accessor("tail1")
    class_630 catfighting$getTail1();
    @Accessor("tail2")
    class_630 catfighting$getTail2();
    @Accessor("leftHindLeg")
    class_630 catfighting$getLeftHindLeg();
    @Accessor("rightHindLeg")
    class_630 catfighting$getRightHindLeg();
    @Accessor("leftFrontLeg")
    class_630 catfighting$getLeftFrontLeg();
    @Accessor("rightFrontLeg")
    class_630 catfighting$getRightFrontLeg();
}
