// Stand-in for the host, written for this mod's calls; not Minecraft's code. ChunkRegion: the chunk being generated.
package net.minecraft;

public class class_3233 {
    private final class_2791 center;

    public class_3233(class_2791 center) {
        this.center = center;
    }

    public class_1923 method_33561() {
        return center.method_12004();
    }
}
