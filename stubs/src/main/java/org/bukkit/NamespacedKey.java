// Stand-in for the Bukkit API: a key written as namespace:key.
package org.bukkit;

public class NamespacedKey {

    private final String namespace;
    private final String key;

    public NamespacedKey(final String namespace, final String key) {
        this.namespace = namespace;
        this.key = key;
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
