// Stand-in for the host, written for this mod's calls; not Minecraft's code. RenderLayer: a name and the texture it draws with.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23572(class_2960 texture) {
        return new class_1921("entity_solid", texture);
    }

    public static class_1921 method_34572() {
        return new class_1921("line_strip", null);
    }
}
