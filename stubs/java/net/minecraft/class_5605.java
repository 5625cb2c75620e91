// Stand-in for the host, written for this mod's calls; not Minecraft's code. Dilation: how far a cuboid grows on each side.
package net.minecraft;

public record class_5605(float radius) {
    public static final class_5605 field_27715 = new class_5605(0);
}
