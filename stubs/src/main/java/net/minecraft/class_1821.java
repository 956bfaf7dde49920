package net.minecraft;

// Stand-in for Minecraft 1.20.1's ShovelItem, not rebuilt.
public class class_1821 extends class_1792 {
}
