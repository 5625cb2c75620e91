// Stand-in for the host, written for this mod's calls; not Minecraft's code. RegistryEntry: a value held under its key.
package net.minecraft;

public record class_6880<T>(class_5321<T> key, T value) {
}
