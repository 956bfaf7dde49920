package net.minecraft;

// Stand-in for Minecraft 1.20.1's Cat, not rebuilt: taming, sitting and lying flags.
public class class_1451 extends class_1308 {
    private static final class_3414 AMBIENT = class_3414.method_47908(new class_2960("minecraft", "entity.cat.ambient"));
    private boolean tame;
    private boolean orderedToSit;
    private boolean inSittingPose;
    private boolean lying;

    public class_1451(class_1937 level) {
        super(level);
    }

    /**
     * Adds no goals, unlike Minecraft's Cat.
     */
    @Override
    protected void method_5959() {
    }

    /**
     * Always one sound; Minecraft's Cat varies it by tameness and love mode.
     */
    @Override
    public class_3414 method_5994() {
        return AMBIENT;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    public boolean method_6181() {
        return tame;
    }

    public boolean method_24345() {
        return orderedToSit;
    }

    public boolean method_6172() {
        return inSittingPose;
    }

    public void method_16088(boolean lying) {
        this.lying = lying;
    }

    /** Host. */
    public void method_6173(boolean tame) {
        this.tame = tame;
    }

    /** Host. */
    public void method_24346(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    /** Host. */
    public void method_6179(boolean inSittingPose) {
        this.inSittingPose = inSittingPose;
    }

    /** Host. */
    public void method_7217(boolean baby) {
        this.baby = baby;
    }
}
