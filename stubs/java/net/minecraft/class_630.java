// Stand-in for the host, written for this mod's calls; not Minecraft's code. ModelPart: emits its cuboids (six quads each) through its pivot and rotation, then its
// children, which turn with it.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /**
     * Ignores the colour and emits no texture coordinates or normals, and there is no visibility
     * flag, unlike Minecraft, whose parts can be hidden and give each vertex colour, UV, overlay,
     * light and normal.
     */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        matrices.method_22903();
        matrices.method_22904(field_3657 / 16f, field_3656 / 16f, field_3655 / 16f);
        matrices.method_23760().method_23761().rotateZYX(field_3674, field_3675, field_3654);
        class_4587.class_4665 entry = matrices.method_23760();
        for (float[] box : cuboids) {
            for (int[] face : FACES) {
                for (int corner : face) {
                    vertices.method_56824(entry, box[(corner & 1) * 3] / 16f, box[1 + (corner >> 1 & 1) * 3] / 16f, box[2 + (corner >> 2) * 3] / 16f)
                        .method_22922(overlay).method_60803(light);
                }
            }
        }
        children.values().forEach(child -> child.method_22699(matrices, vertices, light, overlay, color));
        matrices.method_22909();
    }
}
