// Stand-in for the host, written for this mod's calls; not Minecraft's code. MinecraftClient: the client player and world, the window, key bindings, and the tasks
// handed to it, which run on its next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class class_310 {
    public static final List<class_304> KEY_BINDINGS = new ArrayList<>();
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(854, 480, 2);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
