package net.minecraft;

// Stand-in for Minecraft 1.20.1's PathNavigation, not rebuilt: walks straight at the target,
// 0.15 blocks a tick times the speed.
public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always true here, unlike Minecraft, which returns false when it finds no path.
     */
    public boolean method_6335(class_1297 target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        target = null;
    }

    void tick() {
        if (target == null) {
            return;
        }
        class_243 way = target.method_19538().method_1020(mob.method_19538());
        double step = Math.min(0.15 * speed, Math.sqrt(way.method_1027()));
        class_243 next = mob.method_19538().method_1019(way.method_1029().method_1021(step));
        mob.method_5814(next.field_1352, next.field_1351, next.field_1350);
    }
}
