/*
 * A thrown projectile that becomes attached when it strikes a block or an entity, then pulls its
 * player owner toward itself on each server-side method_5773 call. Once the owner is within 1.5
 * blocks, it flings the owner along their look direction and calls method_31472 on itself. The
 * attached flag, set by the two hit handlers, drives that logic and is also read by
 * GrapplingHookRenderer to reduce rope sag. method_31472 is also called after more than 60
 * attached updates, or once field_6012 passes 40 while the hook is still unattached.
 */
package com.lanritor.mod;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class GrapplingHookEntity extends class_1665 {
    private boolean attached = false;
    /**
     * Counts server-side updates since attachment and never resets, so the limit check below first
     * fires on the 61st attached update.
     */
    private int pullTicks = 0;
    private static final int MAX_PULL_TICKS = 60;

    public GrapplingHookEntity(class_1299<? extends GrapplingHookEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_7572 = class_1666.field_7592; // 每次打飞行中设为不拾取，回收由我们手动删除
    }

    public GrapplingHookEntity(class_1937 world, class_1309 owner) {
        super(BatmanMod.GRAPPLING_HOOK_ENTITY, owner, world, new class_1799(class_1802.field_8107), null);
        // Same field_7572 setting as the other constructor, and the stack given to super matches
        // the one method_57314 returns, so hooks made either way behave alike.
        this.field_7572 = class_1666.field_7592; // 每次打飞行中设为不拾取，回收由我们手动删除
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // Set after super so the block-hit handling of class_1665 runs first; pulling starts on
        // the next method_5773 call.
        this.attached = true;
        this.method_5783(class_3417.field_24062, 1.0F, 1.0F);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // 不调用super，避免造成伤害或移除
        this.attached = true;
        this.method_18800(0.0, 0.0, 0.0); // Stops where it struck, as on a block
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Runs only where field_9236 is false and after a hit; pullTicks advances even when the
        // owner is not a player, so such a hook still reaches the removal limit.
        if (!this.method_37908().field_9236 && this.attached) {
            this.pullTicks++;

            if (this.method_24921() instanceof class_1657 player) {
                
                // Pull player towards grappling hook point
                class_243 hookPos = this.method_19538();
                class_243 playerPos = player.method_19538();
                double distance = hookPos.method_1022(playerPos);
                
                // Example: at distance 2 the speed is min(1.5, 0.8 + 0.5) = 1.3; because this
                // branch needs distance above 1.5, the sum stays below about 1.47, so the 1.5 cap
                // is not reached here.
                if (distance > 1.5) {
                    // Unit vector from player to hook, so the velocity's length equals speed, and
                    // method_18799 receives the whole velocity on each update.
                    class_243 direction = hookPos.method_1020(playerPos).method_1029();
                    double speed = Math.min(1.5, 0.8 + (1.0 / distance)); // Faster when closer
                    
                    class_243 velocity = direction.method_1021(speed);
                    player.method_18799(velocity);
                    // The same pair of writes follows the velocity change in both branches.
                    player.field_6037 = true;
                    player.field_6017 = 0;
                } else {
                    // 玩家到达抓钩点附近时，给一个向前的冲力，让玩家飞出去
                    class_243 lookDir = player.method_5720();
                    // Only the horizontal look components are used, scaled by 0.5, with a fixed
                    // upward 0.6; looking straight along +x gives (0.5, 0.6, 0).
                    player.method_18800(lookDir.field_1352 * 0.5, 0.6, lookDir.field_1350 * 0.5);
                    player.field_6037 = true;
                    player.field_6017 = 0;
                    this.method_5783(class_3417.field_14706, 0.5F, 1.2F);
                    this.method_31472();
                }
            }
            
            // 最大拉拽时间后回收抓钩（安全兜底）
            if (this.pullTicks > MAX_PULL_TICKS) {
                this.method_31472();
            }
        }
        
        // This check is not gated on side, so it runs on client and server alike, ending a hook
        // that has gone past 40 by field_6012 without hitting anything.
        if (!attached && this.field_6012 > 40) {
            this.method_31472();
        }
    }

    @Override
    protected class_1799 method_57314() {
        return new class_1799(class_1802.field_8107);
    }

    public boolean isAttached() {
        return attached;
    }
}
