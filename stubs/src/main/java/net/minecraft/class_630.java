package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;

// Stand-in for Minecraft 1.20.1's ModelPart, not rebuilt: the pose and the children, no cubes
// and no rendering.
public final class class_630 {
    private final Map<String, class_630> children;
    private final class_5603 restPose;
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public float field_37938;
    public float field_37939;
    public float field_37940;

    class_630(Map<String, class_630> children, class_5603 restPose) {
        this.children = children;
        this.restPose = restPose;
        resetPose();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Host: back to the pose it was baked with. */
    public void resetPose() {
        field_3657 = restPose.x;
        field_3656 = restPose.y;
        field_3655 = restPose.z;
        field_3654 = restPose.xRot;
        field_3675 = restPose.yRot;
        field_3674 = restPose.zRot;
        field_37938 = 1.0F;
        field_37939 = 1.0F;
        field_37940 = 1.0F;
    }
}
