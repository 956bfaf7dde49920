package net.minecraft;

import java.util.List;

// Stand-in for Minecraft 1.20.1's ServerLevel, not rebuilt.
public class class_3218 extends class_1937 {
    private final class_3215 chunkSource = new class_3215(this);

    public class_3218() {
        super(false);
    }

    /** Host: the players in this level. */
    public List<class_3222> players() {
        return entities.values().stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    /**
     * Every player counts here, however far, whereas Minecraft counts only those in range.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy,
                            double dz, double speed) {
        events.accept("particles " + particle + " x" + count);
        return players().size();
    }

    public class_3215 method_14178() {
        return chunkSource;
    }
}
