// Stand-in for the host, written for this mod's calls; not Minecraft's code. ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_5811
}
