// Stand-in for the host, written for this mod's calls; not Minecraft's code. VertexFormats.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293("position_color");
}
