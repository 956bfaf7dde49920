package net.minecraft;

// Stand-in for Minecraft 1.20.1's ParticleTypes, not rebuilt.
public class class_2398 {
    public static final class_2400 field_11205 = new class_2400("minecraft:crit");
}
