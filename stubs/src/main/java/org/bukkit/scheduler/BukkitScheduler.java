// Stand-in for the Bukkit API (see README.md): runs tasks on the server's main thread at their tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(long tick, Runnable runnable) {
    }

    private final List<Task> pending = new ArrayList<>();
    private long currentTick;
    private int lastId;

    /** Runs the task delay ticks from now, 20 ticks a second. */
    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        pending.add(new Task(currentTick + delay, task));
        return ++lastId;
    }

    /** Advances one tick and runs the tasks due by then, the earliest first. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<>();
        pending.removeIf(task -> task.tick() <= currentTick && due.add(task));
        due.sort(Comparator.comparingLong(Task::tick));
        due.forEach(task -> task.runnable().run());
    }

    public boolean hasPendingTasks() {
        return !pending.isEmpty();
    }
}
