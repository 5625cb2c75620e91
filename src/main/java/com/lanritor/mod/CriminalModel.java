/*
 * Gives criminals the stock humanoid body with no dilation on a 64 by 64 texture; the constructor
 * just passes the baked root part to the parent.
 */
package com.lanritor.mod;

import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Humanoid model of the criminal, baked from BatmanModClient.CRIMINAL_LAYER.
 */
public class CriminalModel extends class_572<CriminalEntity> {
    public CriminalModel(class_630 root) {
        super(root);
    }

    public static class_5607 getTexturedModelData() {
        return class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0.0f), 64, 64);
    }
}
