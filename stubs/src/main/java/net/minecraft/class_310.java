package net.minecraft;

// Stand-in for Minecraft 1.20.1's Minecraft client, not rebuilt: its level and its task queue,
// which runs a task at once on this single thread.
public class class_310 {
    public class_638 field_1687;

    public class_310(class_638 level) {
        field_1687 = level;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
