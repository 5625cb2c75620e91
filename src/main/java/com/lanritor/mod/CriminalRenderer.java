/*
 * Draws CriminalEntity using a CriminalModel taken from the context's
 * BatmanModClient.CRIMINAL_LAYER, with one texture shared by every entity.
 */
package com.lanritor.mod;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class CriminalRenderer extends class_927<CriminalEntity, CriminalModel> {
    
    private static final class_2960 TEXTURE = class_2960.method_60655("batman", "textures/entity/criminal.png");
    
    public CriminalRenderer(class_5617.class_5618 context) {
        super(context, new CriminalModel(context.method_32167(BatmanModClient.CRIMINAL_LAYER)), 0.5f);
    }
    
    @Override
    public class_2960 method_3931(CriminalEntity entity) {
        return TEXTURE;
    }
}
