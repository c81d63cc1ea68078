// Stand-in for the Paper server API: tasks run on the next tick, which the host advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitScheduler {
    private final List<Runnable> nextTick = new ArrayList<>();

    public void runTask(JavaPlugin plugin, Runnable task) {
        nextTick.add(task);
    }

    public void tick() {
        List<Runnable> due = new ArrayList<>(nextTick);
        nextTick.clear();
        due.forEach(Runnable::run);
    }
}
