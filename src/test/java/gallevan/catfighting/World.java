/*
 * Starts the mods once per test JVM in the static block, after deleting any old config file so
 * that init writes a fresh one. Each test gets its own HostWorld with prefix event counting, phase
 * and squash readers that cast cats to the mod's mixin interfaces, and a config writer that
 * reloads.
 */
package gallevan.catfighting;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.CatSquashState;

import example.HostWorld;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1451;

/**
 * The host's part for the tests: the mod started once through fabric.mod.json, and a fresh host
 * world for each test.
 */
final class World extends HostWorld {
    static final Path CONFIG = Path.of("config", "catfighting.properties");
    /** Every config key with its default value, as the config file writes it. */
    static final List<String> DEFAULTS = List.of("detect_radius=6.0", "lose_radius=10.0", "approach_speed=1.25",
            "standoff_min_ticks=200", "standoff_max_ticks=400", "max_fight_ticks=160", "cooldown_ticks=400",
            "squash_seconds=4.0");

    static {
        try {
            // With no old file present, the init that startMods runs has to write the config from
            // scratch.
            Files.deleteIfExists(CONFIG);
            StandInLoader.startMods();
        } catch (IOException | ReflectiveOperationException e) {
            // Thrown from a static block, this fails World's class initialisation, so every test
            // that touches World errors.
            throw new IllegalStateException(e);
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
        // Later lines win over the defaults above them, as the config test shows with its
        // overrides.
        all.addAll(List.of(lines));
        try {
            Files.write(CONFIG, all);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CatFightingConfig.load();
    }
}
