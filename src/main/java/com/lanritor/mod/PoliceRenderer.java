/*
 * Renders PoliceEntity with a PoliceModel built from BatmanModClient.POLICE_LAYER and a fixed
 * texture in the batman namespace, passing 0.5F to the superclass.
 */
package com.lanritor.mod;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class PoliceRenderer extends class_927<PoliceEntity, PoliceModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("batman", "textures/entity/police.png");

    public PoliceRenderer(class_5617.class_5618 context) {
        super(context, new PoliceModel(context.method_32167(BatmanModClient.POLICE_LAYER)), 0.5F);
    }

    @Override
    public class_2960 method_3931(PoliceEntity entity) {
        return TEXTURE;
    }
}
