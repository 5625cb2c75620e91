// Stand-in for the host, written for this mod's calls; not Minecraft's code. Heightmap: a parameter type only.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
    }
}
