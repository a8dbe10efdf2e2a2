// Stand-in for the Bukkit API (see README.md): marks a class that listens to events.
package org.bukkit.event;

public interface Listener {
}
