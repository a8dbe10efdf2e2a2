// Stand-in for the Bukkit API (see README.md): a world that holds entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    /** Adds a new entity of the type at the location; ENDER_DRAGON is the one type there is here. */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new EnderDragon(location);
        entities.add(entity);
        return entity;
    }

    /** A new list, so the caller may remove entities while it walks it. */
    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }
}
