package net.minecraft;

// Stand-in for Minecraft 1.20.1's SimpleParticleType, not rebuilt: a named particle.
public class class_2400 implements class_2394 {
    private final String name;

    class_2400(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
