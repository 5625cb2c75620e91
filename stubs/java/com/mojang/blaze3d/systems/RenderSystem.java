// Stand-in for Blaze3D, written for this mod's calls; not Mojang's code. RenderSystem keeps the
// render state it is given; the shader colour tints what DrawContext paints.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

public final class RenderSystem {
    private static final float[] shaderColor = {1, 1, 1, 1};
    public static boolean blend;
    public static boolean cull = true;
    public static boolean depthTest;
    public static boolean depthMask = true;
    public static class_5944 shader;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /** Blending here is always source alpha over what is below. */
    public static void defaultBlendFunc() {
    }

    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void setShader(Supplier<class_5944> program) {
        shader = program.get();
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor.clone();
    }
}
