// Stand-in for the host, written for this mod's calls; not Minecraft's code. EntityPose.
package net.minecraft;

public enum class_4050 {
    STANDING
}
