package gallevan.catfighting.client;

import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

// Builds the cat body as a three-segment spine so it can bend when arching.
public final class CatBodyMesh {
    /**
     * A quarter turn about x lays the forepart box along the cat's length.
     */
    private static final float HALF_PI = (float) Math.PI / 2F;

    private CatBodyMesh() {
    }

    // Adds 'body' with the nested children 'body_mid' and 'body_rear' to the mesh root.
    public static void segmentSpine(class_5609 mesh, class_5605 base) {
        class_5610 root = mesh.method_32111();
        // Slightly inflated so the segment seams don't show gaps when bent.
        var seam = base.method_32094(0.25F);
        // Forepart, mid and rear each take their own strip of the body texture.
        class_5610 body = root.method_32117("body",
            class_5606.method_32108()
                .method_32101(20, 0)
                .method_32098(-2.0F, 3.0F, -8.0F, 4.0F, 5.0F, 6.0F, seam),
            class_5603.method_32091(0.0F, 12.0F, -10.0F, HALF_PI, 0.0F, 0.0F));
        // Mid sits 8 units along the forepart and inherits its rotation. CatModelMixin rewrites
        // this 8 as 8 - tighten each frame, so keep the two in step.
        class_5610 mid = body.method_32117("body_mid",
            class_5606.method_32108()
                .method_32101(20, 5)
                .method_32098(-2.0F, 0.0F, -3.0F, 4.0F, 6.0F, 6.0F, seam),
            class_5603.method_32090(0.0F, 8.0F, -5.0F));
        // Rear starts 6 units along mid, which equals mid's box height. The mixin repeats this 6
        // as well.
        mid.method_32117("body_rear",
            class_5606.method_32108()
                .method_32101(20, 11)
                .method_32098(-2.0F, 0.0F, -3.0F, 4.0F, 5.0F, 6.0F, seam),
            class_5603.method_32090(0.0F, 6.0F, 0.0F));
    }
}
