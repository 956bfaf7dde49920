/*
 * Two static helpers are created once, when the class is first used, and every caller shares them;
 * the private constructor keeps the class from being instanced.
 */
package gallevan.catfighting.services;

import gallevan.catfighting.services.types.INetworkHelper;
import gallevan.catfighting.services.types.IRegistryHelper;

/** The loader's implementations of the service interfaces; this build is for Fabric. */
public final class Services {
    public static final IRegistryHelper REGISTRY = new FabricRegistryHelper();
    public static final INetworkHelper NETWORK = new FabricNetworkHelper();

    private Services() {
    }
}
