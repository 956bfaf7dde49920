package gallevan.catfighting.entity;

import gallevan.catfighting.CatFighting;

import net.minecraft.class_2960;

/**
 * Server-to-client packet carrying one cat's fight state; {@link #entityId}
 * resolves the cat on the client.
 */
public record FightPhasePayload(int entityId, byte packed) {
    /**
     * The client receiver is registered on this channel.
     */
    public static final class_2960 CHANNEL = CatFighting.id("fight_phase");
}
