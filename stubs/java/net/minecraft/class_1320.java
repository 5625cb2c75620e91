// Stand-in for the host, written for this mod's calls; not Minecraft's code. EntityAttribute.
package net.minecraft;

public record class_1320(String name) {
}
