package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

// Stand-in for Minecraft 1.20.1's Level, not rebuilt: its entities by id; what it plays goes to
// the host's event sink.
public class class_1937 {
    private final boolean clientSide;
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    /** Host: receives a line for each sound, particle burst and packet. */
    public Consumer<String> events = event -> { };

    protected class_1937(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean method_8608() {
        return clientSide;
    }

    /**
     * Only logs here, dropping volume, pitch and the player, whereas Minecraft's server level
     * sends the sound to nearby players other than that one.
     */
    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 source,
                             float volume, float pitch) {
        events.accept("sound " + sound + " " + source + " at x=" + Math.round(x));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    /** Host: adds the entity under its current id. */
    public <T extends class_1297> T add(T entity) {
        entities.put(entity.method_5628(), entity);
        return entity;
    }

    /** Host: ticks every entity once. */
    public void tick() {
        for (class_1297 entity : List.copyOf(entities.values())) {
            entity.method_5773();
        }
    }
}
