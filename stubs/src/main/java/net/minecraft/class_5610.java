package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft 1.20.1's PartDefinition, not rebuilt: a pose and named children.
public final class class_5610 {
    private final class_5603 pose;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5603 pose) {
        this.pose = pose;
    }

    /**
     * The cubes are ignored here, whereas Minecraft keeps them and builds them when the tree is
     * baked.
     */
    public class_5610 method_32117(String name, class_5606 cubes, class_5603 pose) {
        class_5610 child = new class_5610(pose);
        children.put(name, child);
        return child;
    }

    /** Host: the part tree, posed at rest. */
    public class_630 method_32112(int textureWidth, int textureHeight) {
        Map<String, class_630> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.method_32112(textureWidth, textureHeight)));
        return new class_630(baked, pose);
    }
}
