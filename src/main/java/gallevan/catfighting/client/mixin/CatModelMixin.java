package gallevan.catfighting.client.mixin;

import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.CatSquashState;

import net.minecraft.class_1451;
import net.minecraft.class_3532;
import net.minecraft.class_3680;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Layers the arch, fight and squash poses on top of the vanilla cat pose.
@Mixin(class_3680.class)
public abstract class CatModelMixin {
    /**
     * Angles are in radians; offsets and pivots are in model units.
     */
    private static final float ARCH_CURVE = 0.5F;
    private static final float ARCH_TIGHTEN = 1.25F;
    private static final float ARCH_BODY_LIFT = -0.3F;
    private static final float ARCH_HEAD_TILT = 1.0F;
    private static final float ARCH_HEAD_YAW = 0.6F;
    private static final float ARCH_HEAD_PITCH = 0.4F;
    private static final float ARCH_TAIL_CURL = -0.5F;
    private static final float ARCH_TAIL_DY = -1.0F;
    private static final float ARCH_TAIL_DZ = -1.5F;
    private static final float ARCH_TAIL_PUFF = 0.3F;
    private static final float ARCH_LEG_BRACE = 0.3F;
    private static final float ARCH_TREMBLE = 0.03F;
    private static final float FIGHT_REACH = -1.3F;
    private static final float FIGHT_SWIPE_AMP = 0.9F;
    private static final float FIGHT_SWIPE_FREQ = 0.6F;
    private static final float FIGHT_LAY_ANGLE = 1.35F;
    private static final float FIGHT_PIVOT_Y = 15.0F;
    private static final float FIGHT_LAY_DROP = 3.0F;
    private static final float FIGHT_PIVOT_Y_BABY = 20.5F;
    private static final float FIGHT_LAY_DROP_BABY = 1.5F;
    private static final float SQUASH_FLATTEN = 0.08F;
    private static final float SQUASH_LIMB_FLATTEN = 0.25F;
    private static final float SQUASH_LEG_SPLAY = 1.5708F;
    private static final float HALF_PI = (float) Math.PI / 2F;
    private static final float SQUASH_TAIL1_REST_X_ROT = 0.9F;
    private static final float SQUASH_TAIL2_REST_X_ROT = 1.7278761F;
    private static final float SQUASH_DROP = 22.5F;
    private static final float SQUASH_DROP_BABY = 22.5F;
    private static final float SQUASH_HEAD_DROP_BABY = 20.0F;
    private static final float SQUASH_GROUND_Y = 24.0F;

    // Spine segments from CatBodyMesh ('body_mid'/'body_rear' under 'body'). They stay
    // null when the body has no such children, and the arch falls back to a rigid tilt.
    @Unique
    private class_630 catfighting$mid;
    @Unique
    private class_630 catfighting$rear;
    @Unique
    private boolean catfighting$resolved;

    // TAIL of setupAnim, after vanilla is finished, so the offsets don't get overwritten.
    @Inject(method = "method_2819(Lnet/minecraft/class_1451;FFFFF)V",
        at = @At("TAIL"))
    private void catfighting$applyPoses(class_1451 cat,
                                float limbSwing, float limbSwingAmount,
                                float ageInTicks, float netHeadYaw, float headPitch,
                                CallbackInfo ci) {
        // Gets the fraction of the current tick used to blend the state amounts, e.g. ageInTicks
        // 103.4 gives 0.4.
        float partialTick = ageInTicks - class_3532.method_15375(ageInTicks);
        // Throws ClassCastException unless the cat entity implements CatFightState and
        // CatSquashState.
        CatFightState fight = (CatFightState) cat;
        float arch = fight.catfighting$getArchAmount(partialTick);
        float fightAmount = fight.catfighting$getFightAmount(partialTick);
        float squash = ((CatSquashState) cat).catfighting$getSquashAmount(partialTick);

        // Runs arch before fight, because arch assigns body and tail z rolls that fight then adds
        // to. Swapping them would erase the roll.
        catfighting$archPose(arch, ageInTicks);
        catfighting$fightPose(fightAmount, ageInTicks, cat.method_6109());
        // Last, so the flattening applies on top of the other poses.
        catfighting$squashPose(squash, cat.method_6109());
    }

    @Unique
    private OcelotModelPartsAccessor catfighting$parts() {
        // This cast works only if the cat model inherits the class targeted by
        // OcelotModelPartsAccessor.
        return (OcelotModelPartsAccessor) this;
    }

    // Looks the spine children up by name once. A failed lookup leaves mid/rear null.
    @Unique
    private void catfighting$resolveSpine(class_630 body) {
        // Runs once per model instance, even after a failed lookup, so a failure is not retried
        // every frame.
        if (catfighting$resolved) {
            return;
        }
        catfighting$resolved = true;
        // Any failure here disables the segmented arch for this model for good.
        try {
            catfighting$mid = body.method_32086("body_mid");
            catfighting$rear = catfighting$mid.method_32086("body_rear");
        } catch (Throwable ignored) {
            catfighting$mid = null;
            catfighting$rear = null;
        }
    }

    // Arched-back pose: bent spine, tilted head, curled and puffed tail, braced legs,
    // with a slight tremble on the body, head and tail.
    @Unique
    private void catfighting$archPose(float arch, float ageInTicks) {
        OcelotModelPartsAccessor parts = catfighting$parts();
        // The tremble is zero at arch 0 and swings up to ±0.03 rad when fully arched.
        float tremble = class_3532.method_15374(ageInTicks * 2F) * ARCH_TREMBLE * arch;

        class_630 body = parts.catfighting$getBody();
        class_630 head = parts.catfighting$getHead();
        class_630 tail1 = parts.catfighting$getTail1();
        class_630 tail2 = parts.catfighting$getTail2();

        catfighting$resolveSpine(body);
        body.field_3656 += ARCH_BODY_LIFT * arch;
        // Assigned rather than added, so the z roll starts fresh each frame.
        body.field_3674 = tremble;
        if (catfighting$mid != null && catfighting$rear != null) {
            // Spread the curve across the segments and pull them closer together.
            float curve = ARCH_CURVE * arch;
            body.field_3654 += curve;
            catfighting$mid.field_3654 = -curve;
            // Assigns absolute offsets, measured from the CatBodyMesh rest values 8 and 6, so the
            // tightening can't build up across frames. At arch 1, mid sits at 6.75 and rear at
            // 4.75.
            catfighting$mid.field_3656 = 8F - ARCH_TIGHTEN * arch;
            catfighting$mid.field_3674 = tremble;
            catfighting$rear.field_3654 = -curve;
            catfighting$rear.field_3656 = 6F - ARCH_TIGHTEN * arch;
            catfighting$rear.field_3674 = tremble;
        } else {
            // No spine segments: tilt the whole body in one piece.
            body.field_3654 += ARCH_CURVE * arch * 0.5F;
        }
        head.field_3654 += ARCH_HEAD_PITCH * arch;
        head.field_3674 = ARCH_HEAD_TILT * arch + tremble;
        head.field_3675 += ARCH_HEAD_YAW * arch;

        float puff = 1F + ARCH_TAIL_PUFF * arch;
        // Capture tail1's rotation before the curl so tail2 can follow the swing
        float tail1Before = tail1.field_3654;
        tail1.field_3654 += ARCH_TAIL_CURL * arch;
        tail1.field_3656 += ARCH_TAIL_DY * arch;
        tail1.field_3655 += ARCH_TAIL_DZ * arch;
        tail1.field_3674 = tremble;
        // Puff is 1.0 at rest and 1.3 fully arched.
        tail1.field_37938 = puff;
        tail1.field_37940 = puff;

        // Capture the new transforms, and move the next joint in the chain
        float tail1After = tail1.field_3654;
        // Treats tail2's pivot as 8 units along tail1's rotated axis, and moves it by how far that
        // point shifts. E.g. tail1 from 0.9 to 0.4 rad gives swingY ≈ 8·(0.921 − 0.622) ≈ 2.39 and
        // swingZ ≈ −3.15.
        float swingY = 8F * (class_3532.method_15362(tail1After) - class_3532.method_15362(tail1Before));
        float swingZ = 8F * (class_3532.method_15374(tail1After) - class_3532.method_15374(tail1Before));

        tail2.field_3654 += ARCH_TAIL_CURL * arch;
        tail2.field_3656 += ARCH_TAIL_DY * arch + swingY;
        tail2.field_3655 += ARCH_TAIL_DZ * arch + swingZ;
        tail2.field_3674 = tremble;
        tail2.field_37938 = puff;
        tail2.field_37940 = puff;

        // Brace the legs: front legs forward, hind legs back.
        parts.catfighting$getLeftFrontLeg().field_3654 -= ARCH_LEG_BRACE * arch;
        parts.catfighting$getRightFrontLeg().field_3654 -= ARCH_LEG_BRACE * arch;
        parts.catfighting$getLeftHindLeg().field_3654 += ARCH_LEG_BRACE * arch;
        parts.catfighting$getRightHindLeg().field_3654 += ARCH_LEG_BRACE * arch;
    }

    // Fight pose: the front paws reach out and swipe, and the whole cat is rolled onto
    // its side about a pivot, each part's rest pivot rotated about z and lowered.
    @Unique
    private void catfighting$fightPose(float fight, float ageInTicks, boolean baby) {
        OcelotModelPartsAccessor parts = catfighting$parts();
        float amount = Math.abs(fight); // the sign of fight only picks the side to roll onto
        // gate reaches 1 once |fight| is 0.25, so the paws are fully out early in the blend.
        float gate = Math.min(amount * 4F, 1F);
        float swipe = class_3532.method_15374(ageInTicks * FIGHT_SWIPE_FREQ) * FIGHT_SWIPE_AMP * gate;
        parts.catfighting$getLeftFrontLeg().field_3654 += FIGHT_REACH * gate + swipe;
        parts.catfighting$getRightFrontLeg().field_3654 += FIGHT_REACH * gate - swipe;

        float pivotY = baby ? FIGHT_PIVOT_Y_BABY : FIGHT_PIVOT_Y;
        float drop = baby ? FIGHT_LAY_DROP_BABY : FIGHT_LAY_DROP;
        // E.g. fight 1 gives a 1.35 rad roll, about 77 degrees; a negative fight rolls the other
        // way.
        float theta = FIGHT_LAY_ANGLE * fight; // roll angle about z
        float cosT = class_3532.method_15362(theta);
        float sinT = class_3532.method_15374(theta);

        class_630[] all = {
            parts.catfighting$getBody(), parts.catfighting$getHead(), parts.catfighting$getTail1(), parts.catfighting$getTail2(),
            parts.catfighting$getLeftFrontLeg(), parts.catfighting$getRightFrontLeg(),
            parts.catfighting$getLeftHindLeg(), parts.catfighting$getRightHindLeg()
        };
        // Rest pivot x / y per part.
        float[] restX = {0F, 0F, 0F, 0F, 1.2F, -1.2F, 1.1F, -1.1F};
        // Must stay in the same order as 'all': body, head, tail1, tail2, then the four legs.
        float[] restY = {12F, 15F, 15F, 20F, 14.1F, 14.1F, 18F, 18F};
        for (int i = 0; i < all.length; i++) {
            class_630 part = all[i];
            float rx = restX[i];
            // rest pivot relative to the roll pivot, rotated about z
            float ry = restY[i] - pivotY;
            // Gives the rotation of (rx, ry) by theta minus the original point, i.e. only the
            // displacement. E.g. an adult body at fight 1 has ry = −3, so deltaX ≈ 2.93 and deltaY
            // ≈ 2.34.
            float deltaX = rx * (cosT - 1F) - ry * sinT;
            float deltaY = ry * (cosT - 1F) + rx * sinT;
            // Relies on the first four array entries being body, head and the tails.
            if (i < 4) {
                // Body, head and tails keep their existing roll; the legs take the angle outright.
                part.field_3674 += theta;
            } else {
                part.field_3674 = theta;
            }
            // The rotated position plus the drop while laid down.
            part.field_3657 = rx + deltaX;
            // Uses amount, so both roll directions drop by the same distance.
            part.field_3656 += deltaY + drop * amount;
        }
    }

    // Shovel flattening: scales the parts down vertically, lowers them to the ground,
    // splays the legs and lays the tail along the back.
    @Unique
    private void catfighting$squashPose(float squash, boolean baby) {
        OcelotModelPartsAccessor parts = catfighting$parts();
        float drop = (baby ? SQUASH_DROP_BABY : SQUASH_DROP) * squash;
        // Fully squashed, the body and head keep SQUASH_FLATTEN of their height and the
        // limbs SQUASH_LIMB_FLATTEN.
        float flat = 1F - (1F - SQUASH_FLATTEN) * squash;
        float limbFlat = 1F - (1F - SQUASH_LIMB_FLATTEN) * squash;

        class_630 body = parts.catfighting$getBody();
        class_630 head = parts.catfighting$getHead();
        class_630 tail1 = parts.catfighting$getTail1();
        class_630 tail2 = parts.catfighting$getTail2();
        class_630 leftFrontLeg = parts.catfighting$getLeftFrontLeg();
        class_630 rightFrontLeg = parts.catfighting$getRightFrontLeg();
        class_630 leftHindLeg = parts.catfighting$getLeftHindLeg();
        class_630 rightHindLeg = parts.catfighting$getRightHindLeg();

        // Body, head and leg scales are assigned, while the tail scales are multiplied below so
        // the arch puff carries through.
        body.field_37940 = flat;
        head.field_37939 = flat;
        leftFrontLeg.field_37938 = limbFlat;
        rightFrontLeg.field_37938 = limbFlat;
        leftHindLeg.field_37938 = limbFlat;
        rightHindLeg.field_37938 = limbFlat;
        tail1.field_37938 *= limbFlat;
        tail1.field_37940 *= limbFlat;
        tail2.field_37938 *= limbFlat;
        tail2.field_37940 *= limbFlat;

        // Lower every part towards the ground.
        float headDrop = (baby ? SQUASH_HEAD_DROP_BABY : SQUASH_DROP) * squash;
        // At full squash, the body moves 12·(0.08 − 1) + 22.5 = 11.46.
        body.field_3656 += 12F * (flat - 1F) + drop;
        head.field_3656 += 15F * (flat - 1F) + headDrop;
        tail1.field_3656 += 9F * squash;
        tail2.field_3656 += 4F * squash;
        leftFrontLeg.field_3656 += 9.9F * squash;
        rightFrontLeg.field_3656 += 9.9F * squash;
        leftHindLeg.field_3656 += 6F * squash;
        rightHindLeg.field_3656 += 6F * squash;

        // Head yaw fades to zero as squash reaches 1.
        head.field_3675 *= 1F - squash;
        // Splay the legs out sideways, mirrored left and right.
        leftFrontLeg.field_3674 += SQUASH_LEG_SPLAY * squash;
        rightFrontLeg.field_3674 -= SQUASH_LEG_SPLAY * squash;
        leftHindLeg.field_3674 += SQUASH_LEG_SPLAY * squash;
        rightHindLeg.field_3674 -= SQUASH_LEG_SPLAY * squash;
        // Rotate the tail pieces to lie along the back.
        tail1.field_3654 += (HALF_PI - SQUASH_TAIL1_REST_X_ROT) * squash;
        tail2.field_3654 += (HALF_PI - SQUASH_TAIL2_REST_X_ROT) * squash;
    }
}
