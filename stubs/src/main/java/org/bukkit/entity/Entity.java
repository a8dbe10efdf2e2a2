// Stand-in for the Bukkit API (see README.md): something that stands in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final String name;
    private final Location location;
    private String customName;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public World getWorld() {
        return location.world();
    }

    public Location getLocation() {
        return location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    /** The custom name once one is set, else the entity's own name. */
    public String getName() {
        return customName != null ? customName : name;
    }

    /** Takes the entity out of its world; it keeps its custom name. */
    public void remove() {
        getWorld().removeEntity(this);
    }
}
