// Stand-in for the host, written for this mod's calls; not Minecraft's code. GenerationStep: a parameter type only.
package net.minecraft;

public class class_2893 {
    public enum class_2894 {
    }
}
