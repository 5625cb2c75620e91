// Stand-in for the host, written for this mod's calls; not Minecraft's code. BufferBuilder: collects vertices.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    private final class_293.class_5596 mode;
    public final List<Vector3f> vertices = new ArrayList<>();

    public class_287(class_293.class_5596 mode) {
        this.mode = mode;
    }

    @Override
    public class_4588 vertex(float x, float y, float z) {
        vertices.add(new Vector3f(x, y, z));
        return this;
    }

    public class_9801 method_60800() {
        return new class_9801(mode, List.copyOf(vertices));
    }
}
