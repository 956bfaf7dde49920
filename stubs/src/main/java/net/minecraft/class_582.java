package net.minecraft;

// Stand-in for Minecraft 1.20.1's OcelotModel, not rebuilt: the parts at their rest pivots, and a
// setupAnim that resets them and turns the head.
public class class_582<T extends class_1297> {
    private static final float DEGREES = (float) Math.PI / 180.0F;
    private final class_630 field_3435;
    private final class_630 field_3437;
    private final class_630 field_3436;
    private final class_630 field_3442;
    private final class_630 field_27454;
    private final class_630 field_27455;
    private final class_630 field_27456;
    private final class_630 field_27457;

    public class_582(class_630 root) {
        field_3435 = root.method_32086("head");
        field_3437 = root.method_32086("body");
        field_3436 = root.method_32086("tail1");
        field_3442 = root.method_32086("tail2");
        field_27454 = root.method_32086("left_hind_leg");
        field_27455 = root.method_32086("right_hind_leg");
        field_27456 = root.method_32086("left_front_leg");
        field_27457 = root.method_32086("right_front_leg");
    }

    /**
     * The deformation is ignored and no part gets cubes, whereas Minecraft's OcelotModel adds
     * boxes to every part using it.
     */
    public static class_5609 method_32021(class_5605 deformation) {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();
        class_5606 cubes = class_5606.method_32108();
        root.method_32117("head", cubes, class_5603.method_32090(0.0F, 15.0F, -9.0F));
        root.method_32117("body", cubes, class_5603.method_32091(0.0F, 12.0F, -10.0F, (float) Math.PI / 2.0F, 0.0F, 0.0F));
        root.method_32117("tail1", cubes, class_5603.method_32091(0.0F, 15.0F, 8.0F, 0.9F, 0.0F, 0.0F));
        root.method_32117("tail2", cubes, class_5603.method_32091(0.0F, 20.0F, 14.0F, 1.7278761F, 0.0F, 0.0F));
        root.method_32117("left_hind_leg", cubes, class_5603.method_32090(1.1F, 18.0F, 5.0F));
        root.method_32117("right_hind_leg", cubes, class_5603.method_32090(-1.1F, 18.0F, 5.0F));
        root.method_32117("left_front_leg", cubes, class_5603.method_32090(1.2F, 14.1F, -5.0F));
        root.method_32117("right_front_leg", cubes, class_5603.method_32090(-1.2F, 14.1F, -5.0F));
        return mesh;
    }

    /**
     * Only the head turns, whereas Minecraft's OcelotModel also swings the legs and tail from
     * limbSwing and limbSwingAmount.
     */
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                            float headPitch) {
        for (class_630 part : new class_630[] {field_3435, field_3437, field_3436, field_3442, field_27454, field_27455,
                field_27456, field_27457}) {
            part.resetPose();
        }
        field_3435.field_3654 = headPitch * DEGREES;
        field_3435.field_3675 = netHeadYaw * DEGREES;
    }
}
