// Stand-in for the host, written for this mod's calls; not Minecraft's code. SpawnGroup.
package net.minecraft;

public enum class_1311 {
    field_6294,
    field_17715
}
