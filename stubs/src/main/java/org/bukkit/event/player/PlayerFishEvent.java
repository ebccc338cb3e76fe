// Stand-in for the Bukkit API: a player catches something while fishing.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.PlayerExpEvent;

public class PlayerFishEvent extends PlayerExpEvent {

    public PlayerFishEvent(final Player player, final int expToDrop) {
        super(player, expToDrop);
    }
}
