package net.fabricmc.fabric.api.networking.v1;

// Stand-in for Fabric API's PacketSender, not rebuilt.
public interface PacketSender {
}
