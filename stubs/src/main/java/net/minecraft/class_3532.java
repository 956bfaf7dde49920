package net.minecraft;

// Stand-in for Minecraft 1.20.1's Mth, not rebuilt.
public class class_3532 {
    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }

    /**
     * Exact Math here, whereas Minecraft's sin and cos read a lookup table.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
