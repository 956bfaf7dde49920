package net.minecraft;

// Stand-in for Minecraft 1.20.1's CatModel, not rebuilt.
public class class_3680<T extends class_1451> extends class_582<T> {
    public class_3680(class_630 root) {
        super(root);
    }

    /**
     * Adds no lying pose, unlike Minecraft's CatModel.
     */
    @Override
    public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                            float headPitch) {
        super.method_2819(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }
}
