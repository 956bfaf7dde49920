package net.minecraft;

// Stand-in for Minecraft 1.20.1's Player, not rebuilt.
public class class_1657 extends class_1309 {
    public class_1657(class_1937 level) {
        super(level);
    }
}
