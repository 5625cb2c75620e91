/*
 * Defines a humanoid model for BatmanEntity with a four-segment cape. getTexturedModelData builds
 * the part tree, and the constructor looks the parts up by the same names. The angle method
 * converts head yaw and pitch from degrees to radians and spreads the entity's capeAngle down the
 * cape chain. The render method draws each top-level part.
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

public class BatmanModel extends class_583<BatmanEntity> {
	private final class_630 head;
	private final class_630 body;
	private final class_630 leftArm;
	private final class_630 rightArm;
	private final class_630 leftLeg;
	private final class_630 rightLeg;
	private final class_630 capeTop;
	private final class_630 capeMid1;
	private final class_630 capeMid2;
	private final class_630 capeBottom;

	/**
	 * Part names must match those in getTexturedModelData. The cape segments are nested, so each
	 * one is found on its parent rather than on root.
	 */
	public BatmanModel(class_630 root) {
		this.head = root.method_32086("head");
		this.body = root.method_32086("body");
		this.leftArm = root.method_32086("left_arm");
		this.rightArm = root.method_32086("right_arm");
		this.leftLeg = root.method_32086("left_leg");
		this.rightLeg = root.method_32086("right_leg");
		this.capeTop = root.method_32086("cape_top");

		this.capeMid1 = this.capeTop.method_32086("cape_mid1");
		this.capeMid2 = this.capeMid1.method_32086("cape_mid2");
		this.capeBottom = this.capeMid2.method_32086("cape_bottom");
	}

	/**
	 * Each cube gets a texture offset, then an origin and size within its part, and each part gets
	 * a pivot; all offsets index a 128 by 128 texture.
	 */
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 root = modelData.method_32111();

		// Besides the 8-unit cube, the head carries two 2 by 3 by 2 cubes that sit on its top face
		// (y -11 to -8) at its left and right edges.
		root.method_32117("head", class_5606.method_32108()
			.method_32101(0, 0).method_32097(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F)
			.method_32101(16, 32).method_32097(-4.0F, -11.0F, -2.0F, 2.0F, 3.0F, 2.0F)
			.method_32101(0, 48).method_32097(2.0F, -11.0F, -2.0F, 2.0F, 3.0F, 2.0F),
			class_5603.method_32090(0.0F, 0.0F, 0.0F));

		root.method_32117("body", class_5606.method_32108()
			.method_32101(0, 16).method_32097(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
			class_5603.method_32090(0.0F, 0.0F, 0.0F));

		root.method_32117("left_arm", class_5606.method_32108()
			.method_32101(32, 0).method_32097(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
			class_5603.method_32090(-5.0F, 2.0F, 0.0F));

		root.method_32117("right_arm", class_5606.method_32108()
			.method_32101(0, 32).method_32097(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
			class_5603.method_32090(5.0F, 2.0F, 0.0F));

		root.method_32117("left_leg", class_5606.method_32108()
			.method_32101(16, 38).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
			class_5603.method_32090(-2.0F, 12.0F, 0.0F));

		root.method_32117("right_leg", class_5606.method_32108()
			.method_32101(32, 38).method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
			class_5603.method_32090(2.0F, 12.0F, 0.0F));

		// The cape hangs from a pivot 2 down and 2 back, which is the back face of the body cube
		// (z -2 to 2).
		class_5610 capeTop = root.method_32117("cape_top", class_5606.method_32108()
			.method_32101(48, 0).method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 5.0F, 1.0F),
			class_5603.method_32090(0.0F, 2.0F, 2.0F));

		// Each child pivot sits at its parent's height (5, then 6, then 6), so every segment
		// hinges at the lower edge of the one above it; the whole cape is 5+6+6+7 = 24 units long.
		class_5610 capeMid1 = capeTop.method_32117("cape_mid1", class_5606.method_32108()
			.method_32101(24, 24).method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 6.0F, 1.0F),
			class_5603.method_32090(0.0F, 5.0F, 0.0F));

		class_5610 capeMid2 = capeMid1.method_32117("cape_mid2", class_5606.method_32108()
			.method_32101(24, 31).method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 6.0F, 1.0F),
			class_5603.method_32090(0.0F, 6.0F, 0.0F));

		capeMid2.method_32117("cape_bottom", class_5606.method_32108()
			.method_32101(24, 16).method_32097(-6.0F, 0.0F, 0.0F, 12.0F, 7.0F, 1.0F),
			class_5603.method_32090(0.0F, 6.0F, 0.0F));

		return class_5607.method_32110(modelData, 128, 128);
	}

	@Override
	public void method_2819(BatmanEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// 0.017453292 is pi/180 and turns degrees into radians; a headYaw of 90 gives about 1.571.
		this.head.field_3675 = headYaw * 0.017453292F;
		this.head.field_3654 = headPitch * 0.017453292F;

		float capeSwing = entity.capeAngle;

		// Each lower cape segment swings less than the one above it
		this.capeTop.field_3654 = capeSwing;
		this.capeMid1.field_3654 = capeSwing * 0.8F;
		this.capeMid2.field_3654 = capeSwing * 0.6F;
		this.capeBottom.field_3654 = capeSwing * 0.4F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		head.method_22699(matrices, vertices, light, overlay, color);
		body.method_22699(matrices, vertices, light, overlay, color);
		leftArm.method_22699(matrices, vertices, light, overlay, color);
		rightArm.method_22699(matrices, vertices, light, overlay, color);
		leftLeg.method_22699(matrices, vertices, light, overlay, color);
		rightLeg.method_22699(matrices, vertices, light, overlay, color);
		// Drawing capeTop also draws the three nested cape segments, which is why they are not
		// rendered individually.
		capeTop.method_22699(matrices, vertices, light, overlay, color);
	}
}
