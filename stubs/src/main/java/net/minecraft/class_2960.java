package net.minecraft;

// Stand-in for Minecraft 1.20.1's ResourceLocation, not rebuilt: a namespace and a path.
public final class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * No character check here, unlike Minecraft, which rejects an invalid namespace or path.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
