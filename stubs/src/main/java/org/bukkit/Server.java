// Stand-in for the Bukkit API (see README.md): the server as a plug-in sees it.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PrintStream console;
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server(PrintStream console) {
        this.console = console;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Prints the message on the server's console, one line a broadcast. */
    public void broadcastMessage(String message) {
        console.println(message);
    }
}
