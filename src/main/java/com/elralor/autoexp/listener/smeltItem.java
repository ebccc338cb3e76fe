/*
 * Gives the experience from taking items out of a furnace straight to the player, when smelting is
 * toggled on, the world is enabled, and the player has AutoExp on or holds autoexp.force.
 */
package com.elralor.autoexp.listener;

import com.elralor.autoexp.AutoExp;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceExtractEvent;

public class smeltItem implements Listener {

    private final AutoExp plugin;

    public smeltItem(final AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onSmelt(final FurnaceExtractEvent event) {
        final Player player = event.getPlayer();
        final int amount = event.getExpToDrop();

        if (plugin.getConfig().getBoolean("toggle-features.smelting")) {
            if(AutoExp.getApi().isEnabledWorld(player.getWorld().getName())) {
                if (AutoExp.getApi().getStatus(player) || player.hasPermission("autoexp.force")) {
                    player.giveExp(amount);
                    event.setExpToDrop(0);
                    // Exp is given and the drop zeroed even when the amount is 0, but the message
                    // is sent only for a positive amount, so extracting items worth 0 exp stays
                    // silent.
                    if (amount > 0 && !plugin.getMessages().getString("received-exp").isEmpty()) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Smelting").replace("{exp}", String.valueOf(amount))));
                    }
                }
            }
        }
    }
    
}
