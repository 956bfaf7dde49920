package net.minecraft;

// Stand-in for Minecraft 1.20.1's SoundEvents, not rebuilt: the one event the mod plays.
public class class_3417 {
    public static final class_3414 field_14833 = class_3414.method_47908(new class_2960("minecraft", "block.anvil.land"));
}
