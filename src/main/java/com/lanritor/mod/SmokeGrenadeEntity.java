/*
 * A thrown grenade that acts on collision where field_9236 is false: it plays a sound, scatters
 * 150 particles over a 12-block square around the impact, and gives four status effects of
 * duration 160 to nearby living entities. It then calls method_31472 on itself. Its owner is left
 * out of the effects, and class_1308 entities also have method_5980 called with null. SMOKE_RADIUS
 * sets both the particle spread and the horizontal reach of the effect box.
 */
package com.lanritor.mod;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class SmokeGrenadeEntity extends class_3857 {
    private static final double SMOKE_RADIUS = 6.0;
    private static final int EFFECT_DURATION = 160; // 效果持续8秒

    public SmokeGrenadeEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    public SmokeGrenadeEntity(class_1937 world, class_1309 owner) {
        super(BatmanMod.SMOKE_GRENADE_ENTITY, owner, world);
    }

    @Override
    protected class_1792 method_16942() {
        return BatmanMod.SMOKE_GRENADE_ITEM;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Everything below runs only where field_9236 is false; otherwise only the superclass
        // handling happens.
        if (!this.method_37908().field_9236) {
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_15102, class_3419.field_15248, 1.0F, 0.8F);
            // Particles and effects come before method_31472, so both still read this grenade's
            // position.
            createSmokeCloud();
            applyEffectsToNearbyEntities();
            this.method_31472();
        }
    }

    private void createSmokeCloud() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // 生成烟雾粒子
            for (int i = 0; i < 100; i++) {
                // For a random value r the offset is (r - 0.5) × 12; r = 0.75 gives 3 blocks,
                // while the height uses r × 3 above the impact.
                double offsetX = (this.field_5974.method_43058() - 0.5) * SMOKE_RADIUS * 2;
                double offsetY = this.field_5974.method_43058() * 3;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * SMOKE_RADIUS * 2;
                serverWorld.method_14199(class_2398.field_17430,
                        this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                        1, 0.1, 0.1, 0.1, 0.01);
            }
            // 额外的烟雾效果
            for (int i = 0; i < 50; i++) {
                // The second pass of 50 uses a lower height range (r × 2) and a different particle
                // type with slightly larger spread arguments.
                double offsetX = (this.field_5974.method_43058() - 0.5) * SMOKE_RADIUS * 2;
                double offsetY = this.field_5974.method_43058() * 2;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * SMOKE_RADIUS * 2;
                serverWorld.method_14199(class_2398.field_11204,
                        this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ,
                        1, 0.2, 0.1, 0.2, 0.02);
            }
        }
    }

    private void applyEffectsToNearbyEntities() {
        // The box reaches 6 blocks horizontally each way, but only 2 below and 4 above the
        // grenade; an impact at y = 64 covers y 62 to 68.
        class_238 area = new class_238(
                this.method_23317() - SMOKE_RADIUS, this.method_23318() - 2, this.method_23321() - SMOKE_RADIUS,
                this.method_23317() + SMOKE_RADIUS, this.method_23318() + 4, this.method_23321() + SMOKE_RADIUS
        );
        // The owner is passed as the entity to leave out of the query, and the check below repeats
        // that exclusion.
        List<class_1297> entities = this.method_37908().method_8335(this.method_24921(), area);

        for (class_1297 entity : entities) {
            // Non-living entities are skipped, while each living one gets all four effects, with
            // amplifiers 0, 2, 1 and 0.
            if (entity instanceof class_1309 living) {
                if (entity != this.method_24921()) {
                    // 应用弱化效果
                    living.method_6092(new class_1293(class_1294.field_5919, EFFECT_DURATION, 0));
                    living.method_6092(new class_1293(class_1294.field_5909, EFFECT_DURATION, 2)); // 缓慢
                    living.method_6092(new class_1293(class_1294.field_5911, EFFECT_DURATION, 1)); // 虚弱
                    living.method_6092(new class_1293(class_1294.field_5916, EFFECT_DURATION, 0));
                    
                    // 怪物失去目标
                    if (entity instanceof class_1308 mob) {
                        mob.method_5980(null);
                    }
                }
            }
        }
    }
}
