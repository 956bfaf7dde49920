package net.minecraft;

// Stand-in for Minecraft 1.20.1's Item, not rebuilt.
public class class_1792 {
}
