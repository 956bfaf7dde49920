package net.minecraft;

// Stand-in for Minecraft 1.20.1's ClientLevel, not rebuilt.
public class class_638 extends class_1937 {
    /**
     * ClientLevel's constructor needs a connection and level data, but this one takes none.
     */
    public class_638() {
        super(true);
    }
}
