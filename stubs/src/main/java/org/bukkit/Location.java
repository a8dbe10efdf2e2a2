// Stand-in for the Bukkit API (see README.md): a spot in a world.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
}
