/*
 * Gives an experience bottle's exp straight to the player who threw it, when expbottle is toggled
 * on, the world is enabled, and the thrower has AutoExp on or holds autoexp.force.
 */
package com.elralor.autoexp.listener;

import com.elralor.autoexp.AutoExp;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.projectiles.ProjectileSource;

public class useBottle implements Listener {

    private final AutoExp plugin;

    public useBottle(final AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onThrow(final ExpBottleEvent event) {
        final ProjectileSource source = event.getEntity().getShooter();
        // Bottles thrown by dispensers or other non-player sources have no player to credit, so
        // they are left alone.
        if (!(source instanceof Player)) return;

        final Player player = (Player) source;
        final int amount = event.getExperience();

        if (plugin.getConfig().getBoolean("toggle-features.expbottle")) {
            if(AutoExp.getApi().isEnabledWorld(player.getWorld().getName())) {
                if (AutoExp.getApi().getStatus(player) || player.hasPermission("autoexp.force")) {
                    player.giveExp(amount);
                    // Setting the event's experience to 0 stops the bottle's orb from spawning, so
                    // the thrower is not credited twice.
                    event.setExperience(0);
                    if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Experience Bottle").replace("{exp}", String.valueOf(amount))));
                    }
                }
            }
        }
    }

}
