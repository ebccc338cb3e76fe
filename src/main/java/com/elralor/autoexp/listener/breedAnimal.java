/*
 * Hands the experience from a breeding straight to the player who bred the animals, when the
 * breeding feature is on, the world is enabled, and the player has AutoExp on or holds
 * autoexp.force; the main class registers it only on servers above V1_10.
 */
package com.elralor.autoexp.listener;

import com.elralor.autoexp.AutoExp;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreedEvent;

public class breedAnimal implements Listener {

    private final AutoExp plugin;

    public breedAnimal(final AutoExp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBreed(final EntityBreedEvent event) {
        // Animals can also breed with no breeder, or with one that is not a player.
        if (!(event.getBreeder() instanceof Player)) return;
        final Player player = (Player) event.getBreeder();
        final int amount = event.getExperience();

        if (plugin.getConfig().getBoolean("toggle-features.breeding")) {
            if(AutoExp.getApi().isEnabledWorld(player.getWorld().getName())) {
                if (AutoExp.getApi().getStatus(player) || player.hasPermission("autoexp.force")) {
                    player.giveExp(amount);
                    // Setting the event's experience to 0 stops the breeding orbs from spawning,
                    // so the exp is not counted twice; there is no zero-amount check here, so a
                    // breeding worth 0 still sends the message.
                    event.setExperience(0);
                    if (!plugin.getMessages().getString("received-exp").isEmpty()) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("received-exp").replace("{total}", String.valueOf(player.getTotalExperience())).replace("{reason}", "Breeding").replace("{exp}", String.valueOf(amount))));
                    }
                }
            }
        }
    }

}
