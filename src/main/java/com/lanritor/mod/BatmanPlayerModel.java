/*
 * Adds two ear boxes and a four-segment cape to class_572. getTexturedModelData builds the parts,
 * and the constructor fetches them by the same names. Each cape segment is nested under the one
 * above it. Every method_17087 call copies two of field_3398's values onto the ears and advances a
 * sine sway, giving each lower cape segment a smaller share of the same angle. method_2828 then
 * draws the base model, both ears and the cape chain.
 */
package com.lanritor.mod;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

public class BatmanPlayerModel<T extends class_1309> extends class_572<T> {
    private final class_630 leftEar;
    private final class_630 rightEar;
    private final class_630 capeTop;
    private final class_630 capeMid1;
    private final class_630 capeMid2;
    private final class_630 capeBottom;

    /**
     * Recomputed on every animation call from tick, so all four cape segments share one value
     * within a call.
     */
    private float capeAngle = 0f;
    /**
     * Counts calls to method_17087 rather than elapsed time, so the sway speed follows how often
     * the model is animated.
     */
    private int tick = 0;

    public BatmanPlayerModel(class_630 root) {
        super(root);
        this.leftEar = root.method_32086("left_ear");
        this.rightEar = root.method_32086("right_ear");
        this.capeTop = root.method_32086("cape_top");
        // Each cape lookup starts from the previous segment rather than root, mirroring the
        // nesting in getTexturedModelData. Moving a part to another parent there means changing
        // its lookup here too.
        this.capeMid1 = capeTop.method_32086("cape_mid1");
        this.capeMid2 = capeMid1.method_32086("cape_mid2");
        this.capeBottom = capeMid2.method_32086("cape_bottom");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = class_572.method_32011(class_5605.field_27715, 0.0f);
        // The ear boxes span x -4..-2 and 2..4 at y -11..-8, mirrored about the centre. Each cape
        // segment's pivot y equals its parent's box height (5, 6, 6), so every segment starts at
        // the lower edge of the one above. The whole cape is 5+6+6+7 = 24 units long.
        class_5610 root = modelData.method_32111();

        // Left Ear — 2 units wide
        root.method_32117("left_ear",
                class_5606.method_32108().method_32101(16, 32).method_32097(-4f, -11f, -2f, 2f, 3f, 2f),
                class_5603.method_32090(0f, 0f, 0f));

        // Right Ear — 2 units wide
        root.method_32117("right_ear",
                class_5606.method_32108().method_32101(0, 48).method_32097(2f, -11f, -2f, 2f, 3f, 2f),
                class_5603.method_32090(0f, 0f, 0f));

        // Cape Top (width 12, height 5, depth 1)
        class_5610 capeTop = root.method_32117("cape_top",
                class_5606.method_32108().method_32101(48, 0).method_32097(-6f, 0f, 0f, 12f, 5f, 1f),
                class_5603.method_32090(0f, 2f, 2f));

        // Cape Mid1
        class_5610 capeMid1 = capeTop.method_32117("cape_mid1",
                class_5606.method_32108().method_32101(24, 24).method_32097(-6f, 0f, 0f, 12f, 6f, 1f),
                class_5603.method_32090(0f, 5f, 0f));

        // Cape Mid2
        class_5610 capeMid2 = capeMid1.method_32117("cape_mid2",
                class_5606.method_32108().method_32101(24, 31).method_32097(-6f, 0f, 0f, 12f, 6f, 1f),
                class_5603.method_32090(0f, 6f, 0f));

        // Cape Bottom
        capeMid2.method_32117("cape_bottom",
                class_5606.method_32108().method_32101(24, 16).method_32097(-6f, 0f, 0f, 12f, 7f, 1f),
                class_5603.method_32090(0f, 6f, 0f));

        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The super call runs first so field_3398 already holds this call's values when the ears
        // copy them below.
        super.method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);

        // Make ears match head movement
        leftEar.field_3675 = field_3398.field_3675;
        leftEar.field_3654 = field_3398.field_3654;
        rightEar.field_3675 = field_3398.field_3675;
        rightEar.field_3654 = field_3398.field_3654;

        // Cape idle sway animation
        tick++;
        // The sine term ranges from -0.1 to 0.1, so capeAngle stays within 0.05..0.25 and repeats
        // every 2π/0.05 ≈ 126 calls.
        capeAngle = 0.15f + (float) Math.sin(tick * 0.05) * 0.1f;
        this.capeTop.field_3654 = capeAngle;
        // The factors 0.8, 0.6 and 0.4 make lower segments swing less: at the peak of 0.25 they
        // get 0.2, 0.15 and 0.1.
        this.capeMid1.field_3654 = capeAngle * 0.8f;
        this.capeMid2.field_3654 = capeAngle * 0.6f;
        this.capeBottom.field_3654 = capeAngle * 0.4f;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        super.method_2828(matrices, vertices, light, overlay, color);
        leftEar.method_22699(matrices, vertices, light, overlay, color);
        rightEar.method_22699(matrices, vertices, light, overlay, color);
        // Only capeTop is passed because the other three segments were created under it, not under
        // root.
        capeTop.method_22699(matrices, vertices, light, overlay, color);
    }
}
