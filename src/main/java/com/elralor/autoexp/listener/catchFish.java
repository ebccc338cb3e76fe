/*
 * Gives fishing experience straight to the player rather than as dropped orbs, when fishing is
 * toggled on, the world is in enabled-worlds, and the player has AutoExp on or holds
 * autoexp.force. On servers above V1_8 with ignore-mending false, a held Mending item leaves the
 * exp to drop normally. Each transfer can be reported through the received-exp message with the
 * reason Fishing.
 */
package com.elralor.autoexp.listener;

import com.elralor.autoexp.AutoExp;
import com.elralor.autoexp.utils.ItemUtils;
import com.mww.autoexp.core.compatibility.ServerVersion;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

public class catchFish implements Listener {

    private final AutoExp plugin;
    private final ItemUtils itemUtils;

    public catchFish(final AutoExp plugin) {
        this.plugin = plugin;
        this.itemUtils = new ItemUtils(this.plugin);
    }

    @EventHandler
    public void onCatch(final PlayerFishEvent event) {
        final Player player = event.getPlayer();
        final int amount = event.getExpToDrop();
        final ItemStack item = itemUtils.getItemInHand(player);

        // Stops when getItemInHand returns null or the event carries no exp, so any fish event
        // that awards 0 exp is skipped before the config lookups.
        if (item == null || amount == 0) return;

        if (plugin.getConfig().getBoolean("toggle-features.fishing")) {
            if(AutoExp.getApi().isEnabledWorld(player.getWorld().getName())) {
                if (AutoExp.getApi().getStatus(player) || player.hasPermission("autoexp.force")) {
                    if (ServerVersion.getServerVersion().isGreaterThan(ServerVersion.V1_8)) {
                        if (!plugin.getConfig().getBoolean("ignore-mending")) {
                            // Returning early leaves the exp on the event, so the orb still drops
                            // and the Mending item can absorb it.
                            if (itemUtils.hasMending(item)) {
                                return;
                            } else {
                                player.giveExp(amount);
                                // Zeroing the drop after giveExp prevents the same exp from also
                                // spawning as orbs.
                                event.setExpToDrop(0);
                                if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                    // An empty received-exp disables the message; placeholders are
                                    // filled after giveExp, so with 4 exp on a 30 total the
                                    // message shows {exp}=4 and {total}=34.
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Fishing").replace("{exp}", String.valueOf(amount))));
                                }
                            }
                        } else {
                            player.giveExp(amount);
                            event.setExpToDrop(0);
                            if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Fishing").replace("{exp}", String.valueOf(amount))));
                            }
                        }
                    } else {
                        player.giveExp(amount);
                        event.setExpToDrop(0);
                        if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Fishing").replace("{exp}", String.valueOf(amount))));
                        }
                    }
                }
            }
        }
    }

}
