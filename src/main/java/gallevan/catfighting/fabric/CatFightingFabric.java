/*
 * Fabric common entry point that just runs the shared CatFighting.init().
 */
package gallevan.catfighting.fabric;

import gallevan.catfighting.CatFighting;

import net.fabricmc.api.ModInitializer;

public class CatFightingFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		CatFighting.init();
	}
}
