package net.fabricmc.api;

// Stand-in for Fabric Loader's ClientModInitializer, not rebuilt.
public interface ClientModInitializer {
    void onInitializeClient();
}
