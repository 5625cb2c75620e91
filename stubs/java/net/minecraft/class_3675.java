// Stand-in for the host, written for this mod's calls; not Minecraft's code. InputUtil.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
