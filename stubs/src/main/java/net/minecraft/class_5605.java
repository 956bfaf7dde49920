package net.minecraft;

// Stand-in for Minecraft 1.20.1's CubeDeformation, not rebuilt.
public final class class_5605 {
    public static final class_5605 field_27715 = new class_5605(0.0F);
    private final float grow;

    public class_5605(float grow) {
        this.grow = grow;
    }

    public class_5605 method_32094(float amount) {
        return new class_5605(grow + amount);
    }
}
