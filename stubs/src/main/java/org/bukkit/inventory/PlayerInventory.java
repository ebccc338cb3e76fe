// Stand-in for the Bukkit API: a player's inventory, reduced to the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(final ItemStack item) {
        this.itemInMainHand = item;
    }
}
