// Stand-in for the host, written for this mod's calls; not Minecraft's code. EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    /** The base draws only a name label, and nothing here is named. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public abstract class_2960 method_3931(T entity);
}
