package gallevan.catfighting.mixin;

import gallevan.catfighting.entity.CatSquashState;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A hit on a cat from an entity holding a shovel in its main hand flattens the cat instead
 * of dealing damage (see {@code CatSquashState#catfighting$squash}), same effect as boarding
 * a minecart.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityHurtMixin {

    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void catfighting$squashOnShovelHit(class_1282 source, float amount,
                                                CallbackInfoReturnable<Boolean> cir) {
        if (!((Object) this instanceof class_1451 cat)) return;
        if (cat.method_29504()) return; // dead cats get vanilla's normal handling

        // Only a living direct entity supplies a held item. Any other source checks
        // class_1799.field_8037 instead, which fails the class_1821 test.
        class_1297 direct = source.method_5526();
        class_1799 weapon = direct instanceof class_1309 living
                ? living.method_6047() : class_1799.field_8037;
        if (!(weapon.method_7909() instanceof class_1821)) return;

        class_1937 level = cat.method_37908();
        // The squash and its sound happen only outside the client, and only on a fresh squash.
        if (!level.method_8608() && ((CatSquashState) cat).catfighting$squash()) {
            level.method_43128(null, cat.method_23317(), cat.method_23318(), cat.method_23321(),
                    class_3417.field_14833, class_3419.field_15245, 1.0F, 1.0F);
        }
        // The hit is cancelled on both sides even if the cat is already flat, so a class_1821 hit
        // never deals damage here.
        cir.setReturnValue(false);
    }
}
