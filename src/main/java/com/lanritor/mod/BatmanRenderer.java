/*
 * Draws BatmanEntity using a BatmanModel built straight from BatmanModel.getTexturedModelData()
 * rather than a layer from the context, with one texture shared by every entity.
 */
package com.lanritor.mod;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class BatmanRenderer extends class_927<BatmanEntity, BatmanModel> {
    
    private static final class_2960 TEXTURE = class_2960.method_60655("batman", "textures/entity/batman_texture.png");
    
    public BatmanRenderer(class_5617.class_5618 context) {
        super(context, new BatmanModel(BatmanModel.getTexturedModelData().method_32109()), 0.5f);
    }
    
    @Override
    public class_2960 method_3931(BatmanEntity entity) {
        return TEXTURE;
    }
}
