// Stand-in for the Bukkit API: an item whose meta is null for AIR, as on a real server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final ItemMeta meta;

    public ItemStack(final Material type) {
        this.meta = type == Material.AIR ? null : new ItemMeta();
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta;
    }
}
