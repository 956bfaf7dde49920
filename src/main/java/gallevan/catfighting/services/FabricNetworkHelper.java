/*
 * Pushes a cat's packed fight/squash byte to each player tracking that cat, writing the entity id
 * and then the byte on the payload's channel.
 */
package gallevan.catfighting.services;

import gallevan.catfighting.entity.FightPhasePayload;
import gallevan.catfighting.services.types.INetworkHelper;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1451;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class FabricNetworkHelper implements INetworkHelper {
    @Override
    public void sendFightPhase(class_1451 cat, FightPhasePayload payload) {
        // With no tracking players the loop sends nothing.
        for (class_3222 player : PlayerLookup.tracking(cat)) {
            class_2540 buf = PacketByteBufs.create();
            // The id goes first and the byte second, and the receiver must read them in that same
            // order.
            buf.method_10804(payload.entityId());
            buf.writeByte(payload.packed());
            ServerPlayNetworking.send(player, FightPhasePayload.CHANNEL, buf);
        }
    }
}
