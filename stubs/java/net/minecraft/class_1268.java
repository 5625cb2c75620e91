// Stand-in for the host, written for this mod's calls; not Minecraft's code. Hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
