// Stand-in for the Bukkit API (see README.md): the ender dragon.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderDragon extends Entity {
    public EnderDragon(Location location) {
        super("Ender Dragon", location);
    }
}
