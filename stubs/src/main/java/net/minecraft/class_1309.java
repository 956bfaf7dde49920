package net.minecraft;

// Stand-in for Minecraft 1.20.1's LivingEntity, not rebuilt: health, a main hand and rotations.
public class class_1309 extends class_1297 {
    /**
     * Seeded by the entity id, so runs repeat, unlike Minecraft, which seeds each entity's random
     * unpredictably.
     */
    private final class_5819 random = class_5819.seeded(method_5628());
    private float health = 10.0F;
    private class_1799 mainHand = class_1799.field_8037;
    protected boolean baby;
    public float field_6283;
    public float field_6220;
    public float field_6241;
    public float field_6259;

    public class_1309(class_1937 level) {
        super(level);
    }

    // Any hit on the server takes the amount off the health.
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_29504()) {
            return false;
        }
        health -= amount;
        return true;
    }

    /** Host: the health left. */
    public float method_6032() {
        return health;
    }

    /** Host. */
    public void method_6033(float health) {
        // No clamping here, unlike Minecraft, which keeps health between zero and the maximum.
        this.health = health;
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !method_29504();
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    /** Host: puts a stack in the main hand. */
    public void setMainHandItem(class_1799 stack) {
        mainHand = stack;
    }

    public class_5819 method_6051() {
        return random;
    }

    public boolean method_6109() {
        return baby;
    }

    @Override
    public void method_5847(float yHeadRot) {
        field_6241 = yHeadRot;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6220 = field_6283;
        field_6259 = field_6241;
    }
}
