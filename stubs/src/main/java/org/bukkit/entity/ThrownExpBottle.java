// Stand-in for the Bukkit API: a thrown experience bottle and who threw it.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class ThrownExpBottle {

    private final ProjectileSource shooter;

    public ThrownExpBottle(final ProjectileSource shooter) {
        this.shooter = shooter;
    }

    public ProjectileSource getShooter() {
        return shooter;
    }
}
