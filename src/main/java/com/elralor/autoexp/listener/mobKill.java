/*
 * Gives a killed entity's dropped experience to the player who killed it, when killing-mobs is
 * toggled on, the killer's world is enabled, and the killer has AutoExp on or holds autoexp.force.
 * On servers above V1_8 with ignore-mending false, the killer's held item is checked and a Mending
 * item leaves the exp to drop. The message reason is PvP when the victim is a player and PvE
 * otherwise.
 */
package com.elralor.autoexp.listener;

import com.elralor.autoexp.AutoExp;
import com.elralor.autoexp.utils.ItemUtils;
import com.mww.autoexp.core.compatibility.ServerVersion;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class mobKill implements Listener {

    private final AutoExp plugin;
    private final ItemUtils itemUtils;

    public mobKill(final AutoExp plugin) {
        this.plugin = plugin;
        this.itemUtils = new ItemUtils(this.plugin);
    }

    @EventHandler
    public void onKill(final EntityDeathEvent event) {
        // getKiller is null for deaths not caused by a player, such as falls or mob attacks, and
        // those deaths are left untouched.
        final Player player = event.getEntity().getKiller();
        // Read before the killer check; this is the amount that would otherwise drop as orbs.
        final int amount = event.getDroppedExp();

        if (player == null) return;

        if (plugin.getConfig().getBoolean("toggle-features.killing-mobs")) {
            if(AutoExp.getApi().isEnabledWorld(player.getWorld().getName())) {
                if (AutoExp.getApi().getStatus(player) || player.hasPermission("autoexp.force")) {
                    if (ServerVersion.getServerVersion().isGreaterThan(ServerVersion.V1_8)) {
                        if (!plugin.getConfig().getBoolean("ignore-mending")) {
                            // The held item is fetched only on this path, so a missing item,
                            // missing meta or zero exp stops processing here alone; the other two
                            // paths transfer and send the message even when the amount is 0.
                            final ItemStack item = itemUtils.getItemInHand(player);
                            if (item == null || amount == 0 || item.getItemMeta() == null) return;
                            // Returning keeps the exp on the event, so the orbs drop and the
                            // Mending item can absorb them.
                            if (itemUtils.hasMending(item)) {
                                return;
                            } else {
                                player.giveExp(amount);
                                // Zeroing dropped exp after giveExp stops the same amount from
                                // also spawning as orbs.
                                event.setDroppedExp(0);
                                // A player victim gives reason PvP; any other entity gives PvE,
                                // e.g. a zombie worth 5 exp yields {reason}=PvE and {exp}=5.
                                if (event.getEntity() instanceof Player) {
                                    if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvP").replace("{exp}", String.valueOf(amount))));
                                    }
                                } else {
                                    if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvE").replace("{exp}", String.valueOf(amount))));
                                    }
                                }
                            }
                        } else {
                            // With ignore-mending true the held item is never read, so kills made
                            // with an empty hand still transfer.
                            player.giveExp(amount);
                            event.setDroppedExp(0);
                            if (event.getEntity() instanceof Player) {
                                if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvP").replace("{exp}", String.valueOf(amount))));
                                }
                            } else {
                                if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvE").replace("{exp}", String.valueOf(amount))));
                                }
                            }
                        }
                    } else {
                        // At or below V1_8 there is no Mending check, and the exp is transferred
                        // whatever is held.
                        player.giveExp(amount);
                        event.setDroppedExp(0);
                        if (event.getEntity() instanceof Player) {
                            if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvP").replace("{exp}", String.valueOf(amount))));
                            }
                        } else {
                            if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "PvE").replace("{exp}", String.valueOf(amount))));
                            }
                        }
                    }
                }
            }
        }
    }

}
