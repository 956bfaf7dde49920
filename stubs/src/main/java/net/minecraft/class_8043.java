package net.minecraft;

// Stand-in for Minecraft 1.20.1's ClientboundHurtAnimationPacket, not rebuilt.
public class class_8043 implements class_2596 {
    /**
     * Only the entity id is kept, whereas Minecraft's packet also carries the hurt direction yaw.
     */
    private final int id;

    public class_8043(class_1309 entity) {
        id = entity.method_5628();
    }

    @Override
    public String toString() {
        return "hurt_animation(" + id + ")";
    }
}
