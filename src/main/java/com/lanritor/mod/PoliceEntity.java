/*
 * A mob that reports player aggression to WantedLevelManager. The first damage from a player calls
 * onPoliceHit once per entity instance, while every death caused by a player calls onPoliceKilled.
 * Both calls happen only where field_9236 is false and the world is a class_3218. Its goals
 * include a class_1366 at speed 1.2 and a class_1400 aimed at CriminalEntity, and
 * createPoliceAttributes supplies its attribute values.
 */
package com.lanritor.mod;

import net.minecraft.class_1282;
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
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class PoliceEntity extends class_1314 {
    /**
     * Latches true on the first player-caused damage and never resets, so later player hits make
     * no further onPoliceHit call.
     */
    private boolean hasBeenHitByPlayer = false;

    public PoliceEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1657 player) {
            // The flag is set before the side check, so it also flips where no call is made.
            if (!this.hasBeenHitByPlayer) {
                this.hasBeenHitByPlayer = true;
                if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
                    WantedLevelManager.onPoliceHit(serverWorld, player);
                }
            }
        }
        // The superclass still handles the damage in every case; the wanted-level call comes
        // first, whatever super returns.
        return super.method_5643(source, amount);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        if (damageSource.method_5529() instanceof class_1657 player) {
            if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
                // Unlike hits, kills are not deduplicated; each player-caused death reports.
                WantedLevelManager.onPoliceKilled(serverWorld, player);
            }
        }
        super.method_6078(damageSource);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        // The number before each goal orders it within field_6201 or field_6185; class_1366
        // receives 1.2 and false.
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.8));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(5, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, CriminalEntity.class, true)); // 攻击罪犯
    }

    public static class_5132.class_5133 createPoliceAttributes() {
        // Starts from method_26828's builder and sets four attributes to 20, 0.3, 4 and 35.
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.3)
            .method_26868(class_5134.field_23721, 4.0)
            .method_26868(class_5134.field_23717, 35.0);
    }

    public boolean method_5974(double distanceSquared) {
        return false; // 永不消失
    }
}
