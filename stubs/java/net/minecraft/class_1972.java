// Stand-in for the host, written for this mod's calls; not Minecraft's code. BiomeKeys.
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> field_9451 = class_5321.method_29179(class_7924.BIOME, class_2960.method_60656("plains"));
}
