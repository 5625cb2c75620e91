// Stand-in for the host, written for this mod's calls; not Minecraft's code. ModelPartBuilder: cuboids as min and max corners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<float[]> cuboids = new ArrayList<>();

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int textureU, int textureV) {
        return this;
    }

    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        return cuboid(x, y, z, sizeX, sizeY, sizeZ, class_5605.field_27715);
    }

    public class_5606 cuboid(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        float d = dilation.radius();
        cuboids.add(new float[] {x - d, y - d, z - d, x + sizeX + d, y + sizeY + d, z + sizeZ + d});
        return this;
    }
}
