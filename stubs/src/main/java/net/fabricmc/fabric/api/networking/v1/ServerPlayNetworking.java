package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

// Stand-in for Fabric API's ServerPlayNetworking, not rebuilt: the packet goes straight to the
// player's client.
public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // The receiver runs at once, with no connection in between.
        ClientPlayNetworking.deliver(player.client, channel, buf);
    }
}
