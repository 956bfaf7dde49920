package example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1451;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;

// The stand-in host's world, not the game: a server level with one player and its client, and cats
// that each have a client copy of the same id. The example runs in it, and so do the mod's tests.
public class HostWorld {
    /** What both levels played and received, in order. */
    public final List<String> events = new ArrayList<>();
    public final class_3218 server = new class_3218();
    public final class_638 clientLevel = new class_638();
    public final class_3222 player = server.add(new class_3222(server, new class_310(clientLevel)));

    public HostWorld() {
        server.events = events::add;
        clientLevel.events = events::add;
    }

    // A cat on the server, and its client copy with the same id.
    public class_1451 cat(double x) {
        class_1451 cat = server.add(new class_1451(server));
        cat.method_5814(x, 64, 0);
        class_1451 copy = new class_1451(clientLevel);
        copy.method_5838(cat.method_5628());
        clientLevel.add(copy).method_5814(x, 64, 0);
        return cat;
    }

    public class_1451 copy(class_1451 cat) {
        return (class_1451) clientLevel.method_8469(cat.method_5628());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            clientLevel.tick();
        }
    }
}
