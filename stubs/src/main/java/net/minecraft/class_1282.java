package net.minecraft;

// Stand-in for Minecraft 1.20.1's DamageSource, not rebuilt: the entity that hit.
public class class_1282 {
    private final class_1297 directEntity;

    public class_1282(class_1297 directEntity) {
        this.directEntity = directEntity;
    }

    public class_1297 method_5526() {
        return directEntity;
    }
}
