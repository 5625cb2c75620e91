// Stand-in for the host, written for this mod's calls; not Minecraft's code. BiomeSource.
package net.minecraft;

public abstract class class_1966 {
}
