package net.minecraft;

// Stand-in for Minecraft 1.20.1's ServerChunkCache, not rebuilt: only its packet broadcast.
public class class_3215 {
    private final class_3218 level;

    class_3215(class_3218 level) {
        this.level = level;
    }

    /**
     * Goes to every player here, with the entity ignored, whereas Minecraft sends only to players
     * tracking that entity.
     */
    public void method_18751(class_1297 entity, class_2596 packet) {
        for (class_3222 player : level.players()) {
            level.events.accept("packet " + packet + " to player " + player.method_5628());
        }
    }
}
