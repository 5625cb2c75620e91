/*
 * Draws an extra cape layer on player models: on each render call it poses a BatmanCapeModel from
 * the entity's animation values and draws it with one texture, between a matching push and pop on
 * the matrix stack.
 */
package com.lanritor.mod;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_742;

public class BatmanFeatureRenderer extends class_3887<class_742, class_591<class_742>> {
    /**
     * The namespace "batman" matches BatmanMod.MOD_ID, so the texture is looked up under that
     * mod's assets.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("batman", "textures/entity/batman_texture.png");
    private final BatmanCapeModel capeModel;

    public BatmanFeatureRenderer(class_3883<class_742, class_591<class_742>> context) {
        super(context);
        // The cape mesh is baked once from its layer data here and reused for every frame.
        this.capeModel = new BatmanCapeModel(BatmanCapeModel.getTexturedModelData().method_32109());
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        if (!entity.method_5767()) {
            matrices.method_22903();
            
            class_1921 layer = class_1921.method_23572(TEXTURE);
            class_4588 vertexConsumer = vertexConsumers.getBuffer(layer);
            
            capeModel.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);

            // 0xFFFFFFFF passes full alpha and white, so the texture colors are drawn untinted.
            capeModel.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 0xFFFFFFFF);
            
            matrices.method_22909();
        }
    }
}
