/*
 * Registers a client receiver that reads an entity id and a packed state byte from each
 * fight-phase packet, then applies that byte to the matching cat.
 */
package gallevan.catfighting.fabric;

import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.FightPhasePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1451;

public class CatFightingClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Apply fight state from the server to the matching cat.
		ClientPlayNetworking.registerGlobalReceiver(FightPhasePayload.CHANNEL, (client, handler, buf, responseSender) -> {
			// The id is read before the byte, so the sender must write them in that order.
			int entityId = buf.method_10816();
			byte packed = buf.readByte();
			client.execute(() -> {
				class_1297 entity = client.field_1687.method_8469(entityId);
				// Ids that resolve to nothing, or to an entity that is not a cat, are ignored.
				if (entity instanceof class_1451 cat) {
					((CatFightState) cat).catfighting$applyRawState(packed);
				}
			});
		});
	}
}
