// Stand-in for the Paper server API: tasks wait for the next tick, which the host advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitScheduler {
    private final List<Runnable> nextTick = new ArrayList<>();

    public void runTask(JavaPlugin plugin, Runnable task) {
        nextTick.add(task);
    }

    /** Runs the tasks queued before this tick; those they queue wait for the next one. */
    public void tick() {
        List<Runnable> due = new ArrayList<>(nextTick);
        nextTick.clear();
        due.forEach(Runnable::run);
    }
}
