// Stand-in for the host, written for this mod's calls; not Minecraft's code. FlyingItemEntityRenderer: the thrown item as one quad on the item atlas.
package net.minecraft;

public class class_953<T extends class_3857> extends class_897<T> {
    private static final class_2960 ATLAS = class_2960.method_60656("textures/atlas/blocks.png");

    public class_953(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23572(method_3931(entity)));
        class_4587.class_4665 entry = matrices.method_23760();
        consumer.method_56824(entry, -0.25f, 0, 0);
        consumer.method_56824(entry, 0.25f, 0, 0);
        consumer.method_56824(entry, 0.25f, 0.5f, 0);
        consumer.method_56824(entry, -0.25f, 0.5f, 0);
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return ATLAS;
    }
}
