// Stand-in for the host, written for this mod's calls; not Minecraft's code. SimpleParticleType.
package net.minecraft;

public record class_2400(class_2960 id) {
}
