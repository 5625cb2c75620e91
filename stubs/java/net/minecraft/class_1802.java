// Stand-in for the host, written for this mod's calls; not Minecraft's code. Items: the arrow, and an item for each vanilla block.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8107 = class_2378.method_10230(class_7923.field_41178, class_2960.method_60656("arrow"), new class_1792(new class_1792.class_1793()));

    static {
        class_7923.field_41175.entries().forEach((id, block) -> {
            if (block != class_2246.field_10124) {
                class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
            }
        });
    }
}
