package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Stand-in for Minecraft 1.20.1's GoalSelector, not rebuilt: goals run by priority (lower
// first), and a goal holds its flags until it stops or a better goal takes them.
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> holders = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    /** Host: stops goals that can't continue, starts usable ones, then ticks the running ones. */
    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) {
                stop(entry);
            }
        }
        for (Entry entry : goals) {
            if (entry.running || !flagsFree(entry) || !entry.goal.method_6264()) {
                continue;
            }
            for (class_1352.class_4134 flag : entry.goal.flags) {
                Entry holder = holders.get(flag);
                if (holder != null) {
                    stop(holder);
                }
                holders.put(flag, entry);
            }
            entry.running = true;
            entry.goal.method_6269();
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    /** Host: whether the goal is running. */
    public boolean isRunning(class_1352 goal) {
        return goals.stream().anyMatch(entry -> entry.goal == goal && entry.running);
    }

    // No running goal of equal or better priority holds one of its flags.
    private boolean flagsFree(Entry entry) {
        return entry.goal.flags.stream().allMatch(flag -> holders.get(flag) == null || holders.get(flag).priority > entry.priority);
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.method_6270();
        holders.values().removeIf(holder -> holder == entry);
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
