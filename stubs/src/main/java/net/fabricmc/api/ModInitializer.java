package net.fabricmc.api;

// Stand-in for Fabric Loader's ModInitializer, not rebuilt.
public interface ModInitializer {
    void onInitialize();
}
