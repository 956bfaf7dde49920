package net.minecraft;

// Stand-in for Minecraft 1.20.1's ClientPacketListener, not rebuilt.
public class class_634 {
}
