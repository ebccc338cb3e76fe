// Stand-in for the Bukkit API: a living entity dies and drops experience.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, this holds no item drops, only the entity and the dropped experience.
 */
public class EntityDeathEvent extends Event {

    private final LivingEntity entity;
    private int droppedExp;

    public EntityDeathEvent(final LivingEntity entity, final int droppedExp) {
        this.entity = entity;
        this.droppedExp = droppedExp;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(final int droppedExp) {
        this.droppedExp = droppedExp;
    }
}
