package gallevan.catfighting.mixin;

import gallevan.catfighting.CatFightingConfig;
import gallevan.catfighting.entity.CatFightGoal;
import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.CatSquashGoal;
import gallevan.catfighting.entity.CatSquashState;
import gallevan.catfighting.entity.FightPhasePayload;
import gallevan.catfighting.services.Services;

import net.minecraft.class_1451;
import net.minecraft.class_3414;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives every cat a {@link CatSquashGoal} and a {@link CatFightGoal}, keeps fighting cats
 * silent, and eases the synced fight/squash pose amounts each tick. The packed state is
 * broadcast to tracking players with a {@link FightPhasePayload}.
 */
@Mixin(class_1451.class)
public abstract class CatMixin implements CatFightState, CatSquashState {

    /** Packed state: bits 0-2 the fight phase, bit 3 lay side, bit 4 squashed. */
    @Unique
    private byte catfighting$rawState;

    /** Ticks left until the cat stops being flattened. */
    @Unique
    private int catfighting$squashRemaining;

    /** Ticks since this cat last re-broadcast its state to observers. */
    @Unique
    private int catfighting$resyncTimer;

    /** Eased pose amounts, and last tick's values for interpolation. */
    @Unique
    private float catfighting$archAmount;
    @Unique
    private float catfighting$archAmountO;
    @Unique
    private float catfighting$fightAmount;
    @Unique
    private float catfighting$fightAmountO;
    @Unique
    private float catfighting$squashAmount;
    @Unique
    private float catfighting$squashAmountO;

    /** Add the squash and fight goals to the cat's goal selector after the vanilla goals register. */
    @Inject(method = "method_5959", at = @At("TAIL"))
    private void catfighting$addFightGoal(CallbackInfo ci) {
        // Casting through Object lets the mixin treat itself as the target cat type, which the
        // compiler can't see directly.
        class_1451 cat = (class_1451) (Object) this;
        ((MobGoalSelectorAccessor) this).catfighting$getGoalSelector()
                .method_6277(0, new CatSquashGoal(cat));
        ((MobGoalSelectorAccessor) this).catfighting$getGoalSelector()
                .method_6277(2, new CatFightGoal(cat));
    }

    /** No ambient sounds while the cat is in any fight phase. */
    @Inject(method = "method_5994", at = @At("HEAD"), cancellable = true)
    private void catfighting$muteAmbient(CallbackInfoReturnable<class_3414> cir) {
        // PHASE_NONE is the only non-fighting phase; setting a return value cancels the vanilla
        // method.
        if (catfighting$getFightPhase() != PHASE_NONE) cir.setReturnValue(null);
    }

    /** Server side: age the squash and re-sync to observers; both sides: ease the pose amounts. */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void catfighting$tickArch(CallbackInfo ci) {
        class_1451 cat = (class_1451) (Object) this;
        // Squash timing and broadcasts run only in this branch; the pose easing below runs on both
        // sides.
        if (!cat.method_37908().method_8608()) {
            // Age out an active squash.
            if (catfighting$squashRemaining > 0) {
                catfighting$squashRemaining--;
                if (catfighting$squashRemaining == 0)
                    catfighting$setRawBit(16, false);
            }
            // Periodically re-send the state to tracking players.
            if (++catfighting$resyncTimer >= 20) {
                catfighting$resyncTimer = 0;
                Services.NETWORK.sendFightPhase(cat,
                        new FightPhasePayload(cat.method_5628(), catfighting$rawState));
            }
        }

        // Widening the byte sign-extends it, but the masks below read only bits 0-4.
        int raw = catfighting$rawState;
        int phase = raw & 0x07;
        boolean layRight = (raw & 8) != 0;
        boolean squashed = (raw & 0x10) != 0;

        // The fight pose yields to the squash: the arch and fight amounts are forced to 0 while flat.
        catfighting$archAmountO = catfighting$archAmount;
        if (squashed) {
            catfighting$archAmount = 0.0F;
            // Zeroing last tick's value too makes the pose drop at once instead of blending out
            // over a tick.
            catfighting$archAmountO = 0.0F;
        } else {
            // The standoff is the arched pose.
            float archTarget = (phase == PHASE_STANDOFF) ? 1.0F : 0.0F;
            // Closes 15% of the remaining gap each tick: from 0 toward 1 it reads 0.15, then
            // 0.2775.
            catfighting$archAmount += (archTarget - catfighting$archAmount) * 0.15F;
            // Without this snap the value would creep toward the target forever; from 0 to 1 it
            // snaps after 43 ticks.
            if (Math.abs(archTarget - catfighting$archAmount) < 0.001F) catfighting$archAmount = archTarget;
        }
        // Lay-side animation slowly easing: toward +1 (right) or -1 (left) while fighting.
        catfighting$fightAmountO = catfighting$fightAmount;
        if (!squashed && phase == PHASE_FIGHT) {
            float target = layRight ? 1.0F : -1.0F;
            // A slower 3% step: from 0 it takes about 227 ticks to snap to +1 or -1.
            catfighting$fightAmount += (target - catfighting$fightAmount) * 0.03F;
            if (Math.abs(target - catfighting$fightAmount) < 0.001F) catfighting$fightAmount = target;
        } else if (catfighting$fightAmount != 0.0F) {
            catfighting$fightAmount = 0.0F;
            catfighting$fightAmountO = 0.0F;
        }
        catfighting$squashAmountO = catfighting$squashAmount;
        if (squashed) {
            // Squash has no easing; both values are pinned so the interpolated amount is exactly 1
            // or 0.
            catfighting$squashAmount = 1.0F;
            catfighting$squashAmountO = 1.0F;
        } else if (catfighting$squashAmount != 0.0F) {
            catfighting$squashAmount = 0.0F;
            catfighting$squashAmountO = 0.0F;
        }
    }

    @Override
    public int catfighting$getFightPhase() {
        return catfighting$rawState & 0x07;
    }

    @Override
    public void catfighting$setFightPhase(int phase, boolean layRight) {
        class_1451 cat = (class_1451) (Object) this;
        boolean squashed = (catfighting$rawState & 0x10) != 0;
        // Only 3 bits of phase are kept, so a phase of 8 wraps to 0, and the squashed bit is
        // carried over. Phase 3 lying right while squashed packs to 3|8|16 = 27.
        byte packed = (byte) ((phase & 0x07)
                | (layRight ? 8 : 0)
                | (squashed ? 16 : 0));
        // An unchanged state sends nothing.
        if (packed == catfighting$rawState) return;
        catfighting$rawState = packed;
        if (!cat.method_37908().method_8608()) {
            Services.NETWORK.sendFightPhase(cat, new FightPhasePayload(cat.method_5628(), packed));
        }
    }

    @Override
    public void catfighting$applyRawState(byte packed) {
        // Overwrites every bit with no broadcast and leaves the squash countdown untouched.
        catfighting$rawState = packed;
    }

    @Override
    public float catfighting$getArchAmount(float partialTick) {
        return class_3532.method_16439(partialTick, catfighting$archAmountO, catfighting$archAmount);
    }

    @Override
    public float catfighting$getFightAmount(float partialTick) {
        return class_3532.method_16439(partialTick, catfighting$fightAmountO, catfighting$fightAmount);
    }

    @Override
    public boolean catfighting$isSquashed() {
        return (catfighting$rawState & 0x10) != 0;
    }

    @Override
    public boolean catfighting$squash() {
        // A cat that is already flat is not re-timed; false tells callers to skip the squash
        // sound.
        if (catfighting$isSquashed()) return false;
        // Seconds to ticks at 20 per second: 1.5 s gives 30 ticks, and 0.03 s rounds to 1.
        catfighting$squashRemaining = (int) Math.round(CatFightingConfig.squashSeconds * 20.0);
        catfighting$setRawBit(16, true);
        return true;
    }

    @Override
    public float catfighting$getSquashAmount(float partialTick) {
        return class_3532.method_16439(partialTick, catfighting$squashAmountO, catfighting$squashAmount);
    }

    /** Set or clear the given packed-state bit mask and broadcast the change. */
    @Unique
    private void catfighting$setRawBit(int bit, boolean value) {
        class_1451 cat = (class_1451) (Object) this;
        // bit is a mask such as 16 (squashed), not a bit index.
        byte packed = (byte) (value ? (catfighting$rawState | bit) : (catfighting$rawState & ~bit));
        if (packed == catfighting$rawState) return;
        catfighting$rawState = packed;
        if (!cat.method_37908().method_8608()) {
            Services.NETWORK.sendFightPhase(cat, new FightPhasePayload(cat.method_5628(), packed));
        }
    }
}
