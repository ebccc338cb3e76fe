/*
 * Returns the item a player holds, using the accessor that fits the server version, and tests an
 * item for the mending enchantment.
 */
package com.elralor.autoexp.utils;

import com.elralor.autoexp.AutoExp;
import com.mww.autoexp.core.compatibility.ServerVersion;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {
	
	private final AutoExp plugin;
	
	public ItemUtils(AutoExp plugin) {
		this.plugin = plugin;
	}
	
	public ItemStack getItemInHand(Player p) {
		// Versions above 1.8 read the main hand; older ones use the single-hand getter.
		if (ServerVersion.getServerVersion().isGreaterThan(ServerVersion.V1_8))
			return p.getInventory().getItemInMainHand();
		else
			return p.getItemInHand();
	}
	
	public boolean hasMending(ItemStack item) {
		// Null items, or items without meta or enchantments, return false early.
		if(item == null || !item.hasItemMeta() || !item.getItemMeta().hasEnchants())
			return false;
		
		Map<Enchantment, Integer> allEnchantments = item.getItemMeta().getEnchants();
		
		if(allEnchantments != null) {
			for(Enchantment enchant : allEnchantments.keySet()) {
				// Matches on the enchantment key's string form, ignoring case.
				if(enchant.getKey().toString().equalsIgnoreCase("minecraft:mending")) {
					return true;
				}
			}
		}
		
		return false;
	}

}
