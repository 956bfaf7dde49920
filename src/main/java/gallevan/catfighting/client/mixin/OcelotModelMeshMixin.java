/*
 * Injects at the return of class_582's static method_32021. It hands the finished mesh data and
 * the same deformation to CatBodyMesh.segmentSpine and leaves the return value itself as it is.
 */
package gallevan.catfighting.client.mixin;

import gallevan.catfighting.client.CatBodyMesh;

import net.minecraft.class_582;
import net.minecraft.class_5605;
import net.minecraft.class_5609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Swaps the one-piece cat body for the segmented spine that CatModelMixin bends.
@Mixin(class_582.class)
public abstract class OcelotModelMeshMixin {
    /**
     * RETURN of createBodyMesh, so 'body' is replaced after vanilla has added it.
     */
    @Inject(method = "method_32021", at = @At("RETURN"))
    private static void catfighting$segmentSpine(class_5605 deformation, CallbackInfoReturnable<class_5609> cir) {
        // There is no setReturnValue here, so callers receive the very object method_32021 built.
        // Changes made by segmentSpine reach them only through that object.
        CatBodyMesh.segmentSpine(cir.getReturnValue(), deformation);
    }
}
