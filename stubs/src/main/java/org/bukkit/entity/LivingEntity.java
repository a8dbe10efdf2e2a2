// Stand-in for the Bukkit API (see README.md): an entity that lives.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    public LivingEntity(String name, Location location) {
        super(name, location);
    }
}
