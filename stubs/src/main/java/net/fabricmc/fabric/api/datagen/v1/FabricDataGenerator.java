package net.fabricmc.fabric.api.datagen.v1;

// Stand-in for Fabric API's FabricDataGenerator, not rebuilt: it takes no providers here.
public class FabricDataGenerator {
}
