package net.minecraft;

// Stand-in for Minecraft 1.20.1's CubeListBuilder, not rebuilt: nothing renders here, so the
// boxes are not kept.
public final class class_5606 {
    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        return this;
    }

    public class_5606 method_32098(float x, float y, float z, float width, float height, float depth, class_5605 grow) {
        return this;
    }
}
