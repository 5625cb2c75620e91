// Stand-in for the host, written for this mod's calls; not Minecraft's code. Chunk: blocks by chunk-local x and z, in 16-high sections made when first written.
package net.minecraft;

public class class_2791 {
    private static final class_2680 AIR = class_2246.field_10124.method_9564();
    private final class_1923 pos;
    private final int bottomY;
    private final class_2680[][] sections;

    public class_2791(class_1923 pos, int bottomY, int height) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.sections = new class_2680[height >> 4][];
    }

    public class_1923 method_12004() {
        return pos;
    }

    private int index(class_2338 pos) {
        return ((pos.method_10264() - bottomY & 15) << 8) | ((pos.method_10260() & 15) << 4) | (pos.method_10263() & 15);
    }

    private int section(class_2338 pos) {
        int y = pos.method_10264() - bottomY;
        return y < 0 || y >= sections.length * 16 ? -1 : y >> 4;
    }

    public class_2680 get(class_2338 pos) {
        int s = section(pos);
        class_2680 state = s < 0 || sections[s] == null ? null : sections[s][index(pos)];
        return state == null ? AIR : state;
    }

    /** Returns the state that was there; a position above or below the world is left alone. */
    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        int s = section(pos);
        if (s < 0) {
            return null;
        }
        class_2680 old = get(pos);
        if (sections[s] == null) {
            if (state.isAir()) {
                return old;
            }
            sections[s] = new class_2680[4096];
        }
        sections[s][index(pos)] = state;
        return old;
    }
}
