// Stand-in for the host, written for this mod's calls; not Minecraft's code. LivingEntityRenderer: poses and draws its model with its texture, then its features.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M model;
    protected final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M method_4038() {
        return model;
    }

    public final boolean addFeature(class_3887<T, M> feature) {
        return features.add(feature);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_23760().method_23761().rotateY((float) Math.toRadians(180 - yaw)).scale(-1, -1, 1).translate(0, -1.501f, 0);
        float animationProgress = entity.field_6012 + tickDelta;
        // Limb swing comes from velocity in this stub; Minecraft reads the entity's limb animator.
        float limbDistance = (float) Math.min(1.0, Math.sqrt(entity.method_18798().method_1027()) * 4);
        model.method_2819(entity, animationProgress, limbDistance, animationProgress, 0, entity.method_36455());
        // The overlay stays fixed here, unlike Minecraft, which tints hurt entities red.
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23572(method_3931(entity))), light, class_4608.field_21444, -1);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, animationProgress, limbDistance, tickDelta, animationProgress, 0, entity.method_36455());
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
