// Stand-in for the Bukkit API: an enchantment known by its key.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public class Enchantment {

    public static final Enchantment MENDING = new Enchantment(new NamespacedKey("minecraft", "mending"));
    public static final Enchantment UNBREAKING = new Enchantment(new NamespacedKey("minecraft", "unbreaking"));

    private final NamespacedKey key;

    public Enchantment(final NamespacedKey key) {
        this.key = key;
    }

    public NamespacedKey getKey() {
        return key;
    }
}
