// Stand-in for the host, written for this mod's calls; not Minecraft's code. Box.
package net.minecraft;

/**
 * Unlike Minecraft's Box, the corners are not sorted, so a min may exceed its max.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_1014(double value) {
        return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }

    public boolean contains(class_243 pos) {
        return pos.field_1352 >= minX && pos.field_1352 < maxX && pos.field_1351 >= minY && pos.field_1351 < maxY
            && pos.field_1350 >= minZ && pos.field_1350 < maxZ;
    }
}
