// Stand-in for the host, written for this mod's calls; not Minecraft's code. Blender: a parameter type only.
package net.minecraft;

public final class class_6748 {
}
