/*
 * After the superclass's method_5773 runs, saves the previous cape angle and sets a new one of
 * 0.15 + 0.1 sin(field_6012 times 0.05), which swings between 0.05 and 0.25.
 */
package com.lanritor.mod;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;

/**
 * Batman NPC Entity
 */
public class BatmanEntity extends class_1314 {
    
    public BatmanEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    public float capeAngle = 0.0f;
    public float prevCapeAngle = 0.0f;
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Animate cape
        this.prevCapeAngle = this.capeAngle;
        
        // Subtle cape sway even when idle
        this.capeAngle = 0.15f + (float) Math.sin(this.field_6012 * 0.05) * 0.1f;
    }
}
