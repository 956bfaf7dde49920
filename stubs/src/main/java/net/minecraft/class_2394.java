package net.minecraft;

// Stand-in for Minecraft 1.20.1's ParticleOptions, not rebuilt.
public interface class_2394 {
}
