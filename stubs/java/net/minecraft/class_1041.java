// Stand-in for the host, written for this mod's calls; not Minecraft's code. Window: its size in pixels and its GUI scale.
package net.minecraft;

public record class_1041(int width, int height, int scale) {
    public int method_4486() {
        return width / scale;
    }

    public int method_4502() {
        return height / scale;
    }
}
