package net.minecraft;

// Stand-in for Minecraft 1.20.1's LookControl, not rebuilt: turns the head to the target it was
// given this tick.
public class class_1333 {
    private final class_1308 mob;
    private class_1297 target;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Both limits are ignored here, unlike Minecraft, which turns the head at most this far a
     * tick.
     */
    public void method_6226(class_1297 target, float maxYRot, float maxXRot) {
        this.target = target;
    }

    void tick() {
        if (target != null) {
            double dx = target.method_23317() - mob.method_23317();
            double dz = target.method_23321() - mob.method_23321();
            mob.method_5847((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
            target = null;
        }
    }
}
