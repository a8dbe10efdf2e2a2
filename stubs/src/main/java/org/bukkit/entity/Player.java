// Stand-in for the Bukkit API (see README.md): a player, who types commands and holds permissions.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
    private final Set<String> permissions;

    public Player(String name, Location location, Set<String> permissions) {
        super(name, location);
        this.permissions = permissions;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
