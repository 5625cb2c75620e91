// Stand-in for the host, written for this mod's calls; not Minecraft's code. BufferRenderer: keeps what was drawn, for the host to report.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_286 {
    public static final List<class_9801> DRAWN = new ArrayList<>();

    public static void method_43433(class_9801 buffer) {
        DRAWN.add(buffer);
    }
}
