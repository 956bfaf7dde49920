package gallevan.catfighting;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

// File-based config ('config/catfighting.properties', hand-rolled - no external config
// library). Loaded once at mod init; restart the game to apply changes. Speeds are
// multipliers (1.0 is the cat's default speed); durations are in ticks (1/20 of a second).
public final class CatFightingConfig {
    private static final Path FILE = Path.of("config", "catfighting.properties");

    // How close a cat has to get to another cat to start arguing.
    public static double detectRadius = 6.0;
    // How far apart two arguing/fighting cats can drift before giving up.
    public static double loseRadius = 10.0;
    // Movement-speed multiplier while a cat approaches its target.
    public static double approachSpeed = 1.25;
    // Standoff (arguing) duration range - a random value in between is picked per encounter.
    public static int standoffMinTicks = 200;
    public static int standoffMaxTicks = 400;
    // Maximum duration of the fight phase.
    public static int maxFightTicks = 160;

    // How long a cat waits after a fight before it can start another one.
    public static int cooldownTicks = 400;
    // How long a shovel-flattened cat stays squashed, in seconds.
    public static double squashSeconds = 4.0;

    private CatFightingConfig() {
    }

    /**
     * Each key falls back to its current field value when it is missing or unparsable, so a
     * missing or unreadable file leaves the defaults. Only the standoff range is checked; no other
     * value is range-checked.
     */
    public static void load() {
        Properties props = new Properties();
        if (Files.exists(FILE)) {
            try (InputStream in = Files.newInputStream(FILE)) {
                props.load(in);
            } catch (IOException e) {
                // Loading continues with whatever props holds, and every other key keeps its
                // default.
                CatFighting.LOGGER.warn("Failed to read {}, using defaults", FILE, e);
            }
        }
        detectRadius = getDouble(props, "detect_radius", detectRadius);
        loseRadius = getDouble(props, "lose_radius", loseRadius);
        approachSpeed = getDouble(props, "approach_speed", approachSpeed);
        standoffMinTicks = getInt(props, "standoff_min_ticks", standoffMinTicks);
        standoffMaxTicks = getInt(props, "standoff_max_ticks", standoffMaxTicks);
        maxFightTicks = getInt(props, "max_fight_ticks", maxFightTicks);
        cooldownTicks = getInt(props, "cooldown_ticks", cooldownTicks);
        squashSeconds = getDouble(props, "squash_seconds", squashSeconds);
        // Keeps min <= max so the random standoff pick has a valid range, e.g. min 400 and max 200
        // become min 200 and max 400.
        if (standoffMaxTicks < standoffMinTicks) {
            CatFighting.LOGGER.warn("{}: standoff_max_ticks ({}) is less than standoff_min_ticks ({}), swapping them",
                FILE, standoffMaxTicks, standoffMinTicks);
            int swap = standoffMinTicks;
            standoffMinTicks = standoffMaxTicks;
            standoffMaxTicks = swap;
        }
        // Saves after the swap, so the file gets the merged values: invalid entries are replaced
        // by their defaults, and unknown keys are dropped.
        save();
    }

    // Rewrites the file every launch so it always lists every key with its current value.
    private static void save() {
        // %s prints doubles with a decimal point (6.0) and ints without one (200), so each value
        // parses back with the getter that reads it.
        String content = """
            # Cat Fighting configuration
            # Ticks are 1/20 of a second. Restart the game to apply changes.

            # How close a cat has to get to another cat to start arguing (blocks).
            detect_radius=%s

            # How far apart two arguing/fighting cats can drift before giving up (blocks).
            lose_radius=%s

            # Movement speed multiplier while a cat approaches its target.
            approach_speed=%s

            # Standoff (arguing) duration range, in ticks - a random value in this
            # range is picked per encounter.
            standoff_min_ticks=%s
            standoff_max_ticks=%s

            # Maximum duration of the fight phase, in ticks.
            max_fight_ticks=%s

            # How long a cat waits after a fight before it can start another one, in ticks.
            cooldown_ticks=%s

            # How long a shovel-flattened cat stays squashed, in seconds.
            squash_seconds=%s
            """.formatted(detectRadius, loseRadius, approachSpeed, standoffMinTicks, standoffMaxTicks, maxFightTicks, cooldownTicks, squashSeconds);
        try {
            // Creates config/ on first launch, since the write fails without the directory.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, content);
        } catch (IOException e) {
            CatFighting.LOGGER.warn("Failed to write {}", FILE, e);
        }
    }

    private static double getDouble(Properties props, String key, double fallback) {
        String value = props.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            // trim also accepts trailing spaces, which Properties keeps in a value.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            CatFighting.LOGGER.warn("{}: invalid value for {} ('{}'), using default {}", FILE, key, value, fallback);
            return fallback;
        }
    }

    private static int getInt(Properties props, String key, int fallback) {
        String value = props.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            // A decimal such as 200.5 is rejected here and falls back to the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            CatFighting.LOGGER.warn("{}: invalid value for {} ('{}'), using default {}", FILE, key, value, fallback);
            return fallback;
        }
    }
}
