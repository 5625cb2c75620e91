// Stand-in for the host, written for this mod's calls; not Minecraft's code. StatusEffect.
package net.minecraft;

public record class_1291(String name) {
}
