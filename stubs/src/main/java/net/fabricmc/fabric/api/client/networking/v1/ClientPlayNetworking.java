package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

// Stand-in for Fabric API's ClientPlayNetworking, not rebuilt: one receiver a channel.
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Host: a packet arrives on the client; a channel with no receiver drops it. */
    public static void deliver(class_310 client, class_2960 channel, class_2540 buf) {
        client.field_1687.events.accept("client received " + channel + " " + buf);
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) {
            // This passes a null response sender and a new class_634, where Fabric API gives the
            // connection's own ones.
            handler.receive(client, new class_634(), buf, null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
