/*
 * Defines the criminal mob that CrimeEventManager spawns. method_5959 fills field_6201 with five
 * goals at priorities 1 to 5 and field_6185 with three targeting goals. createCriminalAttributes
 * builds on class_1308.method_26828() with four fixed values. method_5974 returns false for every
 * distance.
 */
package com.lanritor.mod;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class CriminalEntity extends class_1314 {
    
    public CriminalEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.1, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.8));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(5, new class_1376(this));
        
        this.field_6185.method_6277(1, new class_1399(this));
        // PoliceEntity is targeted at priority 2, ahead of class_1657 at 3, and both come after
        // class_1399 at 1.
        this.field_6185.method_6277(2, new class_1400<>(this, PoliceEntity.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1657.class, true));
    }
    public static class_5132.class_5133 createCriminalAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23717, 30.0);
    }
    
    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }
}
