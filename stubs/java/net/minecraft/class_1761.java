// Stand-in for the host, written for this mod's calls; not Minecraft's code. ItemGroup.
package net.minecraft;

public class class_1761 {
}
