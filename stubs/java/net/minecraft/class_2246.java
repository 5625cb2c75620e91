// Stand-in for the host, written for this mod's calls; not Minecraft's code. Blocks: the vanilla blocks the mod names, registered under their ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_9987 = register("bedrock");
    public static final class_2248 field_10458 = register("black_concrete");
    public static final class_2248 field_9997 = register("black_stained_glass");
    public static final class_2248 field_10060 = register("blue_stained_glass");
    public static final class_2248 field_10104 = register("bricks");
    public static final class_2248 field_10073 = register("brown_stained_glass");
    public static final class_2248 field_27114 = register("calcite");
    public static final class_2248 field_10044 = register("chiseled_quartz_block");
    public static final class_2248 field_10343 = register("cobweb");
    public static final class_2248 field_27119 = register("copper_block");
    public static final class_2248 field_10361 = register("cut_sandstone");
    public static final class_2248 field_10248 = register("cyan_stained_glass");
    public static final class_2248 field_10297 = register("dark_prismarine");
    public static final class_2248 field_28903 = register("deepslate_brick_wall");
    public static final class_2248 field_28900 = register("deepslate_bricks");
    public static final class_2248 field_10171 = register("glowstone");
    public static final class_2248 field_10205 = register("gold_block");
    public static final class_2248 field_10038 = register("gray_concrete");
    public static final class_2248 field_10555 = register("gray_stained_glass");
    public static final class_2248 field_10357 = register("green_stained_glass");
    public static final class_2248 field_10576 = register("iron_bars");
    public static final class_2248 field_10085 = register("iron_block");
    public static final class_2248 field_9983 = register("ladder");
    public static final class_2248 field_16541 = register("lantern");
    public static final class_2248 field_10271 = register("light_blue_stained_glass");
    public static final class_2248 field_10172 = register("light_gray_concrete");
    public static final class_2248 field_9996 = register("light_gray_stained_glass");
    public static final class_2248 field_27171 = register("lightning_rod");
    public static final class_2248 field_10157 = register("lime_stained_glass");
    public static final class_2248 field_10266 = register("nether_bricks");
    public static final class_2248 field_10620 = register("oak_fence");
    public static final class_2248 field_10161 = register("oak_planks");
    public static final class_2248 field_10227 = register("orange_stained_glass");
    public static final class_2248 field_28048 = register("pointed_dripstone");
    public static final class_2248 field_10093 = register("polished_andesite");
    public static final class_2248 field_23873 = register("polished_blackstone");
    public static final class_2248 field_10346 = register("polished_diorite");
    public static final class_2248 field_10289 = register("polished_granite");
    public static final class_2248 field_10006 = register("prismarine_bricks");
    public static final class_2248 field_10399 = register("purple_stained_glass");
    public static final class_2248 field_10153 = register("quartz_block");
    public static final class_2248 field_10437 = register("quartz_pillar");
    public static final class_2248 field_10272 = register("red_stained_glass");
    public static final class_2248 field_10524 = register("redstone_lamp");
    public static final class_2248 field_9979 = register("sandstone");
    public static final class_2248 field_10174 = register("sea_lantern");
    public static final class_2248 field_9978 = register("smooth_quartz");
    public static final class_2248 field_10360 = register("smooth_stone");
    public static final class_2248 field_10136 = register("smooth_stone_slab");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10392 = register("stone_brick_stairs");
    public static final class_2248 field_10056 = register("stone_bricks");
    public static final class_2248 field_10415 = register("terracotta");
    public static final class_2248 field_10107 = register("white_concrete");
    public static final class_2248 field_10087 = register("white_stained_glass");
    public static final class_2248 field_10542 = register("yellow_concrete");
    public static final class_2248 field_10049 = register("yellow_stained_glass");

    /**
     * Every block gets the same fresh settings and no state properties, unlike Minecraft, where
     * glowstone gives off light and blocks such as ladder and stone_brick_stairs carry a facing
     * property.
     */
    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(class_4970.class_2251.method_9637()));
    }
}
