// Stand-in for the Bukkit API: a player breaks a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.PlayerExpEvent;

public class BlockBreakEvent extends PlayerExpEvent {

    public BlockBreakEvent(final Player player, final int expToDrop) {
        super(player, expToDrop);
    }
}
