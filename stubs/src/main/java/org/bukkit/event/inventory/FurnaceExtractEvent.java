// Stand-in for the Bukkit API: a player takes items out of a furnace.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.PlayerExpEvent;

public class FurnaceExtractEvent extends PlayerExpEvent {

    public FurnaceExtractEvent(final Player player, final int expToDrop) {
        super(player, expToDrop);
    }
}
