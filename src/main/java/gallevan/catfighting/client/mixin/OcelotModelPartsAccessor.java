/*
 * Gives the cat model mixin direct access to the eight body-part fields of the ocelot model. The
 * arch, fight and squash poses cast the model to this interface to adjust those parts after the
 * vanilla animation.
 */
package gallevan.catfighting.client.mixin;

import net.minecraft.class_582;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Exposes the ocelot/cat model parts to the mixins.
@Mixin(class_582.class)
public interface OcelotModelPartsAccessor {
    /**
     * Each getter returns the model's own part object, so pose changes made through it alter the
     * model itself.
     */
    @Accessor("field_3435")
    class_630 catfighting$getHead();
    @Accessor("field_3437")
    class_630 catfighting$getBody();
    @Accessor("field_3436")
    class_630 catfighting$getTail1();
    @Accessor("field_3442")
    class_630 catfighting$getTail2();
    @Accessor("field_27454")
    class_630 catfighting$getLeftHindLeg();
    @Accessor("field_27455")
    class_630 catfighting$getRightHindLeg();
    @Accessor("field_27456")
    class_630 catfighting$getLeftFrontLeg();
    @Accessor("field_27457")
    class_630 catfighting$getRightFrontLeg();
}
