// Stand-in for the host, written for this mod's calls; not Minecraft's code. BipedEntityModel: head, hat, body, two arms and two legs.
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398;
    private final List<class_630> parts;

    public class_572(class_630 root) {
        this.field_3398 = root.method_32086("head");
        this.parts = List.of(field_3398, root.method_32086("hat"), root.method_32086("body"), root.method_32086("right_arm"),
            root.method_32086("left_arm"), root.method_32086("right_leg"), root.method_32086("left_leg"));
    }

    public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("head", class_5606.method_32108().cuboid(-4, -8, -4, 8, 8, 8, dilation), class_5603.method_32090(0, pivotOffsetY, 0));
        root.method_32117("hat", class_5606.method_32108().cuboid(-4, -8, -4, 8, 8, 8, new class_5605(dilation.radius() + 0.5f)), class_5603.method_32090(0, pivotOffsetY, 0));
        root.method_32117("body", class_5606.method_32108().cuboid(-4, 0, -2, 8, 12, 4, dilation), class_5603.method_32090(0, pivotOffsetY, 0));
        root.method_32117("right_arm", class_5606.method_32108().cuboid(-3, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(-5, 2 + pivotOffsetY, 0));
        root.method_32117("left_arm", class_5606.method_32108().cuboid(-1, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(5, 2 + pivotOffsetY, 0));
        root.method_32117("right_leg", class_5606.method_32108().cuboid(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(-1.9f, 12 + pivotOffsetY, 0));
        root.method_32117("left_leg", class_5606.method_32108().cuboid(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(1.9f, 12 + pivotOffsetY, 0));
        return data;
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    /** The head follows the look; the arms and legs swing with the walk, each arm against its leg. */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head, hat and limb swing are set here; Minecraft's setAngles also poses the
        // model for sneaking, riding, held items and attacks and adds an idle arm sway, none of
        // which happen in this stub.
        field_3398.field_3675 = (float) Math.toRadians(headYaw);
        field_3398.field_3654 = (float) Math.toRadians(headPitch);
        parts.get(1).field_3675 = field_3398.field_3675;
        parts.get(1).field_3654 = field_3398.field_3654;
        float swing = (float) Math.cos(limbAngle * 0.6662f) * 1.4f * limbDistance;
        parts.get(3).field_3654 = swing;
        parts.get(4).field_3654 = -swing;
        parts.get(5).field_3654 = -swing;
        parts.get(6).field_3654 = swing;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        parts.forEach(part -> part.method_22699(matrices, vertices, light, overlay, color));
    }
}
