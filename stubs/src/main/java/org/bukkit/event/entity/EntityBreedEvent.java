// Stand-in for the Bukkit API: two animals are bred by a breeder, who earns experience.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityBreedEvent extends Event {

    private final LivingEntity breeder;
    private int experience;

    public EntityBreedEvent(final LivingEntity breeder, final int experience) {
        this.breeder = breeder;
        this.experience = experience;
    }

    public LivingEntity getBreeder() {
        return breeder;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(final int experience) {
        this.experience = experience;
    }
}
