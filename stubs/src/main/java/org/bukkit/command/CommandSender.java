// Stand-in for the Bukkit API (see README.md): whoever types a command.
package org.bukkit.command;

public interface CommandSender {
    String getName();
}
