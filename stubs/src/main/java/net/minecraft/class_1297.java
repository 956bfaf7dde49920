package net.minecraft;

// Stand-in for Minecraft 1.20.1's Entity, not rebuilt: a position, an id and ticks in a world
// without blocks, so every spot is free and nothing is inside a wall.
public class class_1297 {
    private static int nextId = 1;

    private int id = nextId++;
    private final class_1937 level;
    private class_243 position = new class_243(0, 0, 0);
    private class_243 deltaMovement = new class_243(0, 0, 0);
    private float xRot;
    private class_1297 vehicle;
    public int field_6012;
    public float field_6004;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    public int method_5628() {
        return id;
    }

    /** Host: gives a client copy the id of its server entity. */
    public void method_5838(int id) {
        this.id = id;
    }

    public class_1937 method_37908() {
        return level;
    }

    public double method_23317() {
        return position.field_1352;
    }

    public double method_23318() {
        return position.field_1351;
    }

    public double method_23321() {
        return position.field_1350;
    }

    public class_243 method_19538() {
        return position;
    }

    /** Host: moves the entity. */
    public void method_5814(double x, double y, double z) {
        position = new class_243(x, y, z);
    }

    // A cat-sized box: 0.6 wide and 0.7 high.
    public class_238 method_5829() {
        return new class_238(method_23317() - 0.3, method_23318(), method_23321() - 0.3,
                method_23317() + 0.3, method_23318() + 0.7, method_23321() + 0.3);
    }

    public double method_5858(class_1297 other) {
        return position.method_1020(other.position).method_1027();
    }

    /**
     * Always true unless a subclass overrides it, unlike Minecraft, where an entity is alive until
     * it is removed.
     */
    public boolean method_5805() {
        return true;
    }

    public boolean method_5757() {
        return false;
    }

    public boolean method_5654(double dx, double dy, double dz) {
        return true;
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public class_243 method_18798() {
        return deltaMovement;
    }

    public void method_18800(double x, double y, double z) {
        deltaMovement = new class_243(x, y, z);
    }

    public void method_5847(float yHeadRot) {
    }

    public void method_36457(float xRot) {
        this.xRot = xRot;
    }

    public void method_5773() {
        field_6012++;
        field_6004 = xRot;
    }

    /** Host: what the entity rides, or null. */
    public class_1297 vehicle() {
        return vehicle;
    }

    /**
     * Always accepts and only records the vehicle, while Minecraft can refuse a ride and also
     * lists this entity among the vehicle's passengers.
     */
    public boolean method_5873(class_1297 vehicle, boolean force) {
        this.vehicle = vehicle;
        return true;
    }
}
