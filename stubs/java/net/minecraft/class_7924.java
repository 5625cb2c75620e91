// Stand-in for the host, written for this mod's calls; not Minecraft's code. RegistryKeys.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry("dimension");
    static final class_5321<class_2378<class_1959>> BIOME = class_5321.ofRegistry("worldgen/biome");
    static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");
}
