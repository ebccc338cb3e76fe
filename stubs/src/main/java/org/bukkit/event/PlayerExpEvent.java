// Stand-in for the Bukkit API: the player and the experience to drop, shared by the events that have both.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class PlayerExpEvent extends Event {

    private final Player player;
    private int expToDrop;

    protected PlayerExpEvent(final Player player, final int expToDrop) {
        this.player = player;
        this.expToDrop = expToDrop;
    }

    public Player getPlayer() {
        return player;
    }

    public int getExpToDrop() {
        return expToDrop;
    }

    public void setExpToDrop(final int expToDrop) {
        this.expToDrop = expToDrop;
    }
}
