// Stand-in for the Bukkit API (see README.md): the entity types the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
    ENDER_DRAGON
}
