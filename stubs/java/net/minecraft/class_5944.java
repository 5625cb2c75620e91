// Stand-in for the host, written for this mod's calls; not Minecraft's code. ShaderProgram.
package net.minecraft;

public record class_5944(String name) {
}
