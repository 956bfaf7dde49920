package gallevan.catfighting;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.CatSquashState;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1451;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;

/**
 * The host's part for the tests: the mod started once through fabric.mod.json, and a fresh server
 * level with one player, its client, and cats that each have a client copy of the same id.
 */
final class World {
    static final Path CONFIG = Path.of("config", "catfighting.properties");
    /** Every config key with its default value, as the config file writes it. */
    static final List<String> DEFAULTS = List.of("detect_radius=6.0", "lose_radius=10.0", "approach_speed=1.25",
            "standoff_min_ticks=200", "standoff_max_ticks=400", "max_fight_ticks=160", "cooldown_ticks=400",
            "squash_seconds=4.0");

    static {
        try {
            Files.deleteIfExists(CONFIG);
            StandInLoader.startMods();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    final List<String> events = new ArrayList<>();
    final class_3218 server = new class_3218();
    final class_638 clientLevel = new class_638();
    final class_3222 player = server.add(new class_3222(server, new class_310(clientLevel)));

    World() {
        server.events = events::add;
        clientLevel.events = events::add;
    }

    class_1451 cat(double x) {
        class_1451 cat = server.add(new class_1451(server));
        cat.method_5814(x, 64, 0);
        class_1451 copy = new class_1451(clientLevel);
        copy.method_5838(cat.method_5628());
        clientLevel.add(copy).method_5814(x, 64, 0);
        return cat;
    }

    class_1451 copy(class_1451 cat) {
        return (class_1451) clientLevel.method_8469(cat.method_5628());
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            clientLevel.tick();
        }
    }

    long count(String event) {
        return events.stream().filter(e -> e.startsWith(event)).count();
    }

    static int phase(class_1451 cat) {
        return ((CatFightState) cat).catfighting$getFightPhase();
    }

    static boolean squashed(class_1451 cat) {
        return ((CatSquashState) cat).catfighting$isSquashed();
    }

    /** Loads the config from the defaults with the given lines on top; no lines restores the defaults. */
    static void config(String... lines) {
        List<String> all = new ArrayList<>(DEFAULTS);
        all.addAll(List.of(lines));
        try {
            Files.write(CONFIG, all);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CatFightingConfig.load();
    }
}
