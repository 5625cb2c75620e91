// Stand-in for the host, written for this mod's calls; not Minecraft's code. SoundCategory.
package net.minecraft;

public enum class_3419 {
    field_15245,
    field_15248,
    field_15254
}
