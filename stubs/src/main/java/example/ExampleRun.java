package example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1451;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_3222;
import net.minecraft.class_3680;
import net.minecraft.class_582;
import net.minecraft.class_5605;
import net.minecraft.class_630;
import net.minecraft.class_7923;

// The stand-in host's example, not the game: a server level with one player and its client, four
// cats, and what the host sees of them while the mod's own entrypoints and mixins run.
public final class ExampleRun {
    private static final HostWorld WORLD = new HostWorld();
    private static final class_630 ROOT = class_582.method_32021(class_5605.field_27715).method_32111().method_32112(64, 32);
    private static final class_3680<class_1451> MODEL = new class_3680<>(ROOT);
    private static int tick;

    public static void main(String[] args) throws Exception {
        StandInLoader.startMods();
        System.out.println("config/catfighting.properties: "
                + Files.readAllLines(Path.of("config", "catfighting.properties")).stream().filter(line -> line.contains("=")).toList());
        System.out.println("sound events: " + class_7923.field_41172.entries().keySet());
        class_3222 player = WORLD.player;
        class_1451 first = WORLD.cat(0);
        class_1451 second = WORLD.cat(4);
        class_1451 shovelled = WORLD.cat(100);
        class_1451 rider = WORLD.cat(200);

        System.out.println("== two cats 4 blocks apart (x=0 and x=4), ticked until their fight is over");
        boolean fought = false;
        int shown = 0;
        while ((!fought || phase(first) + phase(second) != 0) && tick < 5000) {
            step();
            fought |= phase(first) != 0;
            if (tick % 20 == 0 || phase(first) * 4 + phase(second) != shown) {
                shown = phase(first) * 4 + phase(second);
                report(first);
                report(second);
            }
        }

        System.out.println("== a shovel hit, then a hit with another item (cat at x=100)");
        player.setMainHandItem(new class_1799(new class_1821()));
        System.out.printf("shovel hit returns %s, health %.1f%n", shovelled.method_5643(new class_1282(player), 3.0F), shovelled.method_6032());
        System.out.printf("second shovel hit returns %s, health %.1f%n", shovelled.method_5643(new class_1282(player), 3.0F), shovelled.method_6032());
        step();
        report(shovelled);
        int squashedAt = tick;
        while (pose(shovelled).field_37940 < 1.0F && tick < squashedAt + 5000) {
            step();
        }
        System.out.printf("flat for %d ticks after the hit%n", tick - squashedAt + 1);
        report(shovelled);
        player.setMainHandItem(new class_1799(new class_1792()));
        System.out.printf("hit with another item returns %s, health %.1f%n", shovelled.method_5643(new class_1282(player), 3.0F), shovelled.method_6032());

        System.out.println("== a cat pushed into a minecart (cat at x=200)");
        System.out.printf("startRiding returns %s, vehicle %s%n", rider.method_5873(new class_1688(WORLD.server), false), rider.vehicle());
        step();
        report(rider);
    }

    private static void step() {
        WORLD.tick(1);
        tick++;
    }

    // The phase that the mod keeps on a cat, bits 0-2 of its synced state.
    private static int phase(class_1451 cat) throws ReflectiveOperationException {
        return (int) cat.getClass().getMethod("catfighting$getFightPhase").invoke(cat);
    }

    // Poses the client copy through the cat model and returns the body.
    private static class_630 pose(class_1451 cat) {
        class_1451 copy = WORLD.copy(cat);
        MODEL.method_2819(copy, 0.0F, 0.0F, copy.field_6012, 0.0F, 0.0F);
        return ROOT.method_32086("body");
    }

    private static void report(class_1451 cat) throws ReflectiveOperationException {
        class_630 body = pose(cat);
        class_630 mid = body.method_32086("body_mid");
        class_630 leg = ROOT.method_32086("left_front_leg");
        Map<String, Integer> seen = new LinkedHashMap<>();
        WORLD.events.forEach(event -> seen.merge(event, 1, Integer::sum));
        WORLD.events.clear();
        System.out.printf("t=%d cat %d phase %d, client %d | body y=%.2f xRot=%.2f zRot=%.2f yScale=%.2f | body_mid y=%.2f xRot=%.2f"
                        + " | body_rear y=%.2f | left_front_leg y=%.2f xRot=%.2f zRot=%.2f%n%s",
                tick, cat.method_5628(), phase(cat), phase(WORLD.copy(cat)),
                body.field_3656, body.field_3654, body.field_3674, body.field_37940, mid.field_3656, mid.field_3654,
                mid.method_32086("body_rear").field_3656, leg.field_3656, leg.field_3654, leg.field_3674,
                seen.isEmpty() ? "" : "  events " + seen + System.lineSeparator());
    }
}
