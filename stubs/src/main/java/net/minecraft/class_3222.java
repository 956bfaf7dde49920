package net.minecraft;

// Stand-in for Minecraft 1.20.1's ServerPlayer, not rebuilt: a player whose packets reach one
// stand-in client.
public class class_3222 extends class_1657 {
    /** Host: the client this player plays on. */
    public final class_310 client;

    public class_3222(class_3218 level, class_310 client) {
        super(level);
        this.client = client;
    }
}
