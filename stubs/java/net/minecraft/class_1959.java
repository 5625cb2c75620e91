// Stand-in for the host, written for this mod's calls; not Minecraft's code. Biome.
package net.minecraft;

public record class_1959(class_5321<class_1959> key) {
}
