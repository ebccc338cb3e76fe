/*
 * Gives the experience from a broken block straight to the player instead of dropping it, when the
 * blocks feature is on, the world is listed in enabled-worlds, and the player has AutoExp toggled
 * on or holds autoexp.force. On servers above V1_8 with ignore-mending false, a held item with
 * Mending leaves the exp to drop normally. Each transfer can be reported with the received-exp
 * message.
 */
package com.elralor.autoexp.listener;

import com.elralor.autoexp.AutoExp;
import com.elralor.autoexp.utils.ItemUtils;
import com.mww.autoexp.core.compatibility.ServerVersion;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class blockBreak implements Listener {

    private final AutoExp plugin;
    private final ItemUtils itemUtils;

    public blockBreak(final AutoExp plugin) {
        this.plugin = plugin;
        this.itemUtils = new ItemUtils(this.plugin);
    }

    @EventHandler
    public void onBreak(final BlockBreakEvent event) {
        final Player player = event.getPlayer();
        final int amount = event.getExpToDrop();
        final ItemStack item = itemUtils.getItemInHand(player);

        // Stops when getItemInHand returns null, the item has no meta, or the block yields no exp;
        // in those cases the orbs drop as usual.
        if (item == null || amount == 0 || item.getItemMeta() == null) return;

        if (plugin.getConfig().getBoolean("toggle-features.blocks")) {
            if(AutoExp.getApi().isEnabledWorld(player.getWorld().getName())) {
                if (AutoExp.getApi().getStatus(player) || player.hasPermission("autoexp.force")) {
                    if (ServerVersion.getServerVersion().isGreaterThan(ServerVersion.V1_8)) {
                        // When ignore-mending is false the Mending check applies; when true, exp
                        // is transferred whatever the item's enchantments.
                        if (!plugin.getConfig().getBoolean("ignore-mending")) {
                            if (itemUtils.hasMending(item)) {
                                return;
                            } else {
                                player.giveExp(amount);
                                // Zeroing the drop after giveExp keeps the same exp from also
                                // spawning as orbs.
                                event.setExpToDrop(0);
                                if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                    // An empty received-exp disables the message; {total} is read
                                    // after giveExp, so a player at 20 total who breaks a block
                                    // worth 3 sees {exp}=3 and {total}=23.
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Mining").replace("{exp}", String.valueOf(amount))));
                                }
                            }
                        } else {
                            player.giveExp(amount);
                            event.setExpToDrop(0);
                            if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Mining").replace("{exp}", String.valueOf(amount))));
                            }
                        }
                    } else {
                        player.giveExp(amount);
                        event.setExpToDrop(0);
                        if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Mining").replace("{exp}", String.valueOf(amount))));
                        }
                    }
                }
            }
        }
    }

}
