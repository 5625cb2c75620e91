// Stand-in for the host, written for this mod's calls; not Minecraft's code. HeightLimitView.
package net.minecraft;

public interface class_5539 {
    int method_31605();

    int method_31607();
}
