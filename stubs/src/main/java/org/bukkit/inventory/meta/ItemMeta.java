// Stand-in for the Bukkit API: an item's enchantments.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

    private final Map<Enchantment, Integer> enchants = new HashMap<>();

    /**
     * ignoreLevelRestriction is ignored, and re-adding an enchantment at a new level returns
     * false, unlike Bukkit.
     */
    public boolean addEnchant(final Enchantment enchant, final int level, final boolean ignoreLevelRestriction) {
        return enchants.put(enchant, level) == null;
    }

    public boolean hasEnchants() {
        return !enchants.isEmpty();
    }

    public Map<Enchantment, Integer> getEnchants() {
        return new HashMap<>(enchants);
    }
}
