package net.minecraft;

// Stand-in for Minecraft 1.20.1's SoundSource, not rebuilt.
public enum class_3419 {
    field_15245, // BLOCKS
    field_15254; // NEUTRAL

    @Override
    public String toString() {
        return this == field_15245 ? "BLOCKS" : "NEUTRAL";
    }
}
