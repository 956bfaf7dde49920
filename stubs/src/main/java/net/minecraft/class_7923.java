package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft 1.20.1's BuiltInRegistries, not rebuilt: the sound event registry.
public class class_7923 {
    /**
     * The registry starts empty, whereas Minecraft's sound event registry holds every built-in
     * sound.
     */
    private static final Map<class_2960, class_3414> SOUND_EVENTS = new LinkedHashMap<>();
    public static final class_2378<class_3414> field_41172 = () -> SOUND_EVENTS;
}
