// Stand-in for the host, written for this mod's calls; not Minecraft's code. VerticalBlockSample.
package net.minecraft;

public record class_4966(int startY, class_2680[] states) {
}
