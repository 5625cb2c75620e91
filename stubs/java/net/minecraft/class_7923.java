// Stand-in for the host, written for this mod's calls; not Minecraft's code. Registries.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block");
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>("entity_type");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item");
    public static final class_2378<MapCodec<? extends class_2794>> field_41157 = new class_2378<>("chunk_generator");
}
