/*
 * A model for class_742 entities. Its parts are defined in getTexturedModelData on a 128 by 128
 * texture, and the constructor looks them up by the same names. method_2819 poses the parts on
 * each call: a grappling flag, set while airborne and fast and held by a 10-call cooldown, picks
 * either a flying pose with speed-driven cape flare or a walking swing with a slow cape sway. The
 * tick and grapple fields live on the model instance, so every entity posed through one instance
 * shares them.
 */
package com.lanritor.mod;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_742;

/**
 * 3D Batman character model with Batcape
 * Cape flares out based on velocity
 */
public class BatmanCapeModel extends class_583<class_742> {
    private final class_630 head;
    private final class_630 body;
    private final class_630 leftArm;
    private final class_630 rightArm;
    private final class_630 leftLeg;
    private final class_630 rightLeg;
    
    // Ears for the cowl
    private final class_630 leftEar;
    /**
     * The ears are root-level parts rather than children of the head, so method_2819 copies the
     * head's rotation onto them on every call.
     */
    private final class_630 rightEar;
    
    // Cape segments
    private final class_630 capeTop;
    /**
     * Each segment below capeTop is a child of the one above, so its rotation adds to its parents'
     * rotations.
     */
    private final class_630 capeMid1;
    private final class_630 capeMid2;
    private final class_630 capeBottom;
    
    /**
     * This advances once per pose call, and only in the walking branch.
     */
    private int tick = 0;

    /**
     * Part names must match those created in getTexturedModelData. The lower cape segments are
     * looked up from their parent segment, not from root.
     */
    public BatmanCapeModel(class_630 root) {
        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.leftArm = root.method_32086("left_arm");
        this.rightArm = root.method_32086("right_arm");
        this.leftLeg = root.method_32086("left_leg");
        this.rightLeg = root.method_32086("right_leg");
        this.leftEar = root.method_32086("left_ear");
        this.rightEar = root.method_32086("right_ear");
        
        // Cape is a chain of parts, each a child of the one above
        this.capeTop = root.method_32086("cape_top");
        this.capeMid1 = capeTop.method_32086("cape_mid1");
        this.capeMid2 = capeMid1.method_32086("cape_mid2");
        this.capeBottom = capeMid2.method_32086("cape_bottom");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        
        // Head
        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        
        // Ears (pointy cowl ears)
        root.method_32117("left_ear", class_5606.method_32108()
                .method_32101(16, 32)
                .method_32097(-4.0F, -12.0F, -2.0F, 2.0F, 4.0F, 2.0F),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        
        // The ear boxes span x -4 to -2 and 2 to 4, at y -12 to -8, directly on top of the 8-high
        // head box. They share the head's zero pivot, so copying the head's rotation keeps them
        // attached.
        root.method_32117("right_ear", class_5606.method_32108()
                .method_32101(0, 48)
                .method_32097(2.0F, -12.0F, -2.0F, 2.0F, 4.0F, 2.0F),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        
        // Body
        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 16)
                .method_32097(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        
        // Arms
        root.method_32117("left_arm", class_5606.method_32108()
                .method_32101(32, 0)
                .method_32097(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                class_5603.method_32090(-5.0F, 2.0F, 0.0F));
        
        // The arm pivots sit at x ±5, y 2. With box offsets of -3 and -1, the arms cover x -8 to
        // -4 and 4 to 8, just outside the body's -4 to 4.
        root.method_32117("right_arm", class_5606.method_32108()
                .method_32101(0, 32)
                .method_32097(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                class_5603.method_32090(5.0F, 2.0F, 0.0F));
        
        // Legs
        root.method_32117("left_leg", class_5606.method_32108()
                .method_32101(16, 38)
                .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                class_5603.method_32090(-2.0F, 12.0F, 0.0F));
        
        root.method_32117("right_leg", class_5606.method_32108()
                .method_32101(32, 38)
                .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                class_5603.method_32090(2.0F, 12.0F, 0.0F));
        
        // Cape - top edge pivot point behind the shoulders
        class_5610 capeTop = root.method_32117("cape_top", class_5606.method_32108()
                .method_32101(48, 0)
                .method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 5.0F, 1.0F),
                class_5603.method_32090(0.0F, 0.0F, 2.0F));
        
        // Each child's pivot y equals its parent's box height (5, 6, 6), so the segments hang end
        // to end from z 2, behind the body's back face. The whole cape is 24 units long.
        class_5610 capeMid1 = capeTop.method_32117("cape_mid1", class_5606.method_32108()
                .method_32101(24, 24)
                .method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 6.0F, 1.0F),
                class_5603.method_32090(0.0F, 5.0F, 0.0F));
        
        class_5610 capeMid2 = capeMid1.method_32117("cape_mid2", class_5606.method_32108()
                .method_32101(24, 31)
                .method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 6.0F, 1.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));
        
        capeMid2.method_32117("cape_bottom", class_5606.method_32108()
                .method_32101(24, 16)
                .method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 7.0F, 1.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));
        
        return class_5607.method_32110(modelData, 128, 128);
    }

    private boolean wasGrappling = false;
    private int grappleCooldown = 0;
    
    @Override
    public void method_2819(class_742 entity, float limbAngle, float limbDistance, 
                          float animationProgress, float headYaw, float headPitch) {
        
        // Calculate speed for effect
        double velocitySquared = entity.method_18798().method_1027();
        
        // Update grapple state
        boolean onGround = entity.method_24828();
        boolean movingFast = velocitySquared > 0.3;
        
        // While airborne and fast, the cooldown is refilled to 10. Once that stops, the next 10
        // calls count it down with the flag still set, and only the 11th call clears it.
        if (!onGround && movingFast) {
            wasGrappling = true;
            grappleCooldown = 10;
        } else if (grappleCooldown > 0) {
            grappleCooldown--;
        } else {
            wasGrappling = false;
        }
        
        boolean isGrappling = wasGrappling;
        // Intensity is the speed clamped to 1; for example, velocitySquared 0.49 gives 0.7. It is
        // 0 whenever the flag is off.
        float grappleIntensity = isGrappling ? (float)Math.min(1.0, Math.sqrt(velocitySquared)) : 0.0f;
        
        // Head tracking
        this.head.field_3675 = headYaw * ((float)Math.PI / 180F);
        this.head.field_3654 = headPitch * ((float)Math.PI / 180F);
        
        this.leftEar.field_3675 = this.head.field_3675;
        this.leftEar.field_3654 = this.head.field_3654;
        this.rightEar.field_3675 = this.head.field_3675;
        this.rightEar.field_3654 = this.head.field_3654;
        
        if (isGrappling) {
            // Flying pose
            float flyAngle = grappleIntensity * 0.8f;
            
            // Get velocity direction for diving/climbing
            float verticalTilt = (float)Math.atan2(entity.method_18798().field_1351, 
                Math.sqrt(entity.method_18798().field_1352 * entity.method_18798().field_1352 + entity.method_18798().field_1350 * entity.method_18798().field_1350));
            
            // Body follows movement
            float bodyTilt = -verticalTilt * 0.5f;
            // verticalTilt is the angle of the velocity above horizontal, and the body pitches by
            // minus half of it. Climbing at 45 degrees (0.785) gives about -0.39.
            this.body.field_3654 = bodyTilt;
            
            // Arms back
            this.leftArm.field_3654 = -flyAngle - 1.2f;
            // The arms swing back by 1.2 plus 0.8 times the intensity, reaching -2.0 at full
            // speed, and are splayed sideways by opposite 0.3 rolls.
            this.rightArm.field_3654 = -flyAngle - 1.2f;
            this.leftArm.field_3674 = 0.3f;
            this.rightArm.field_3674 = -0.3f;
            
            // Leg movement based on flight path
            this.leftLeg.field_3654 = flyAngle * 0.5f + bodyTilt;
            this.rightLeg.field_3654 = flyAngle * 0.5f + bodyTilt;
            // The leg pivots move with the body tilt. For bodyTilt -0.39, sin is about -0.38,
            // which gives y about 14.3 and z about -0.77.
            this.leftLeg.field_3656 = 12.0f - (float)(Math.sin(bodyTilt) * 6.0);
            this.rightLeg.field_3656 = 12.0f - (float)(Math.sin(bodyTilt) * 6.0);
            
            this.leftLeg.field_3655 = (float)(Math.sin(bodyTilt) * 2.0);
            this.rightLeg.field_3655 = (float)(Math.sin(bodyTilt) * 2.0);
            
            // Cape flares out dramatically based on speed
            float capeAngle = 0.8f + grappleIntensity * 0.5f;
            // The angle runs from 0.8 at intensity 0 to 1.3 at full intensity. The lower segments
            // take 0.9, 0.8 and 0.7 of it on top of their parents' rotation.
            this.capeTop.field_3654 = capeAngle;
            this.capeMid1.field_3654 = capeAngle * 0.9f;
            this.capeMid2.field_3654 = capeAngle * 0.8f;
            this.capeBottom.field_3654 = capeAngle * 0.7f;
            
        } else {
            // Standing/walking pose
            this.body.field_3654 = 0.0f;
            // Resets every field the flying branch changes (body pitch, leg pivots, arm roll), so
            // nothing from that pose lingers once the flag clears.
            this.leftLeg.field_3656 = 12.0f;
            this.rightLeg.field_3656 = 12.0f;
            this.leftLeg.field_3655 = 0.0f;
            this.rightLeg.field_3655 = 0.0f;
            
            // A cosine swing with amplitude 1.4 times limbDistance. The arms are half a cycle
            // apart, and each leg is in phase with the opposite arm.
            this.leftArm.field_3654 = (float)Math.cos(limbAngle * 0.6662F) * 1.4f * limbDistance;
            this.rightArm.field_3654 = (float)Math.cos(limbAngle * 0.6662F + Math.PI) * 1.4f * limbDistance;
            this.leftArm.field_3674 = 0.0f;
            this.rightArm.field_3674 = 0.0f;
            
            this.leftLeg.field_3654 = (float)Math.cos(limbAngle * 0.6662F + Math.PI) * 1.4f * limbDistance;
            this.rightLeg.field_3654 = (float)Math.cos(limbAngle * 0.6662F) * 1.4f * limbDistance;
            
            // Cape hangs naturally
            tick++;
            // The sway is 0.15 ± 0.1, repeating about every 126 calls (2π / 0.05). The lower
            // segments take 0.8, 0.6 and 0.4 of it; for example, 0.15 gives 0.12, 0.09 and 0.06.
            float capeAngle = 0.15f + (float)Math.sin(tick * 0.05) * 0.1f;
            this.capeTop.field_3654 = capeAngle;
            this.capeMid1.field_3654 = capeAngle * 0.8f;
            this.capeMid2.field_3654 = capeAngle * 0.6f;
            this.capeBottom.field_3654 = capeAngle * 0.4f;
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        this.head.method_22699(matrices, vertices, light, overlay, color);
        this.leftEar.method_22699(matrices, vertices, light, overlay, color);
        this.rightEar.method_22699(matrices, vertices, light, overlay, color);
        this.body.method_22699(matrices, vertices, light, overlay, color);
        this.leftArm.method_22699(matrices, vertices, light, overlay, color);
        this.rightArm.method_22699(matrices, vertices, light, overlay, color);
        this.leftLeg.method_22699(matrices, vertices, light, overlay, color);
        this.rightLeg.method_22699(matrices, vertices, light, overlay, color);
        
        // Render cape - lower segments render as its children
        this.capeTop.method_22699(matrices, vertices, light, overlay, color);
    }
}
