/*
 * Declares the single call that shared code uses to send a cat's packed state to clients.
 */
package gallevan.catfighting.services.types;

import gallevan.catfighting.entity.FightPhasePayload;

import net.minecraft.class_1451;

/** Loader-abstracted networking. */
public interface INetworkHelper {
    void sendFightPhase(class_1451 cat, FightPhasePayload payload);
}
