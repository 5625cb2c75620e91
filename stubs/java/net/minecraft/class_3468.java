// Stand-in for the host, written for this mod's calls; not Minecraft's code. Stats.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15372 = new class_3448<>("used");
}
