// Stand-in for the host, written for this mod's calls; not Minecraft's code. PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/player/wide/steve.png");

    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0), 64, 64).method_32109(), slim), 0.5f);
    }

    @Override
    public class_2960 method_3931(class_742 entity) {
        return TEXTURE;
    }
}
