// Stand-in for the Bukkit API: a living entity that a player may be credited with killing.
package org.bukkit.entity;

public class LivingEntity {

    private Player killer;

    public Player getKiller() {
        return killer;
    }

    public void setKiller(final Player killer) {
        this.killer = killer;
    }
}
