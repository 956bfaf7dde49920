package net.minecraft;

// Stand-in for Minecraft 1.20.1's AbstractMinecart, not rebuilt.
public class class_1688 extends class_1297 {
    public class_1688(class_1937 level) {
        super(level);
    }
}
