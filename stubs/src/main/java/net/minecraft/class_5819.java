package net.minecraft;

import java.util.Random;

// Stand-in for Minecraft 1.20.1's RandomSource, not rebuilt: hands on to java.util.Random.
public interface class_5819 {
    int method_43048(int bound);

    float method_43057();

    /** Host: a source seeded with the given value. */
    static class_5819 seeded(long seed) {
        Random random = new Random(seed);
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }
        };
    }
}
