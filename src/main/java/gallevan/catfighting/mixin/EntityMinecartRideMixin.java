/*
 * Intercepts the start-riding call before vanilla runs, so a living cat is refused any vehicle of
 * the minecart type. The squash and its sound are handled separately, only on the server.
 */
package gallevan.catfighting.mixin;

import gallevan.catfighting.entity.CatSquashState;

import net.minecraft.class_1297;
import net.minecraft.class_1451;
import net.minecraft.class_1688;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A living cat can't ride a minecart: the attempt is cancelled and the cat is squashed
 * instead (see {@code CatSquashState#catfighting$squash}). Other entities are left untouched.
 */
@Mixin(class_1297.class)
public abstract class EntityMinecartRideMixin {

    @Inject(method = "method_5873(Lnet/minecraft/class_1297;Z)Z", at = @At("HEAD"), cancellable = true)
    private void catfighting$squashInsteadOfRiding(class_1297 entityToRide, boolean force,
                                                   CallbackInfoReturnable<Boolean> cir) {
        if (!((Object) this instanceof class_1451 cat)) return;
        if (!(entityToRide instanceof class_1688)) return;
        if (cat.method_29504()) return;

        // The refusal is set before the side check, so client and server both reject the ride even
        // though only the server squashes.
        cir.setReturnValue(false);

        // squash() returns false when the cat is already flat, so a repeated attempt plays no
        // second sound and does not restart the timer.
        if (cat.method_37908() instanceof class_3218 serverLevel
                && ((CatSquashState) cat).catfighting$squash()) {
            serverLevel.method_43128(null, cat.method_23317(), cat.method_23318(), cat.method_23321(),
                    class_3417.field_14833, class_3419.field_15245, 1.0F, 1.0F);
        }
    }
}
