// Stand-in for the host, written for this mod's calls; not Minecraft's code. ItemGroups.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60656("tools"));
}
