// Stand-in for the Bukkit API: a thrown experience bottle breaks and releases experience.
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.Event;

public class ExpBottleEvent extends Event {

    private final ThrownExpBottle entity;
    private int experience;

    public ExpBottleEvent(final ThrownExpBottle entity, final int experience) {
        this.entity = entity;
        this.experience = experience;
    }

    public ThrownExpBottle getEntity() {
        return entity;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(final int experience) {
        this.experience = experience;
    }
}
