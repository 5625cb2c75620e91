/*
 * Keeps a static, client-side list of signal positions, shared with BatSignalBlock, which adds and
 * removes entries on use. render runs per call and returns early without a world or player, or
 * outside the night window unless the fixed-time flag is set. It rescans around the player every
 * 40th call, then filters the list by range and block state. For each position that passes, it
 * draws a cone of light rising from the block, and a glowing disc with a black bat shape 100
 * blocks above it.
 */
package com.lanritor.mod;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

/**
 * Renders the Bat Signal lights in the world
 */
public class BatSignalRenderer {
    private static final class_2960 BAT_SIGNAL_TEXTURE = class_2960.method_60655("batman", "textures/misc/bat_signal.png");
    
    // All known active Bat Signals in the world (client-side cache)
    private static final List<class_2338> knownSignals = new ArrayList<>();

    /**
     * This counts render calls that get past the early returns. It is reset to 0 on reaching
     * SCAN_INTERVAL, so a scan runs on every 40th such call.
     */
    private static int scanCounter = 0;
    private static final int SCAN_INTERVAL = 40; // Render calls between scans

    /**
     * Add a bat signal position to render
     */
    public static void addSignal(class_2338 pos) {
        // Positions already in the list are skipped, so repeated scans don't grow it; the check is
        // a linear search.
        if (!knownSignals.contains(pos)) {
            knownSignals.add(pos.method_10062());
        }
    }

    /**
     * Remove a bat signal position
     */
    public static void removeSignal(class_2338 pos) {
        knownSignals.remove(pos);
    }

    /**
     * Clear all signals
     */
    public static void clearAll() {
        knownSignals.clear();
    }

    /**
     * Main render method called from client events
     */
    public static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        // Check time of day - only render at night
        long time = client.field_1687.method_8532() % 24000;
        // The time is folded into one 24000-tick day, and 13000 through 23000 inclusive counts as
        // night; for example, 37000 folds to 13000 and draws.
        boolean isNight = time >= 13000 && time <= 23000;
        boolean hasFixedTime = client.field_1687.method_8597().method_29960();
        
        // Drawing goes ahead when it is night or when the fixed-time flag is set, so worlds with
        // that flag show signals at any time.
        if (!isNight && !hasFixedTime) return;

        class_4184 camera = context.camera();
        class_243 cameraPos = camera.method_19326();
        
        // Use matrix stack directly
        class_4587 matrices = context.matrixStack();
        if (matrices == null) return;

        // Get player position for range check
        class_2338 playerPos = client.field_1724.method_24515();

        // Periodically scan for new signals
        scanCounter++;
        if (scanCounter >= SCAN_INTERVAL) {
            scanCounter = 0;
            scanForBatSignals(client.field_1687, playerPos);
        }

        // Render each known signal
        List<class_2338> toRender = new ArrayList<>();
        // This loops over a snapshot of the cache. Entries that fail the checks below are not
        // removed and are tested again on every call.
        for (class_2338 pos : new ArrayList<>(knownSignals)) {
            // Check if still within range and loaded
            if (pos.method_19771(playerPos, 200.0)) {
                try {
                    class_2680 state = client.field_1687.method_8320(pos);
                    // Both the block type and the ACTIVE flag are checked, so a replaced or
                    // switched-off block is skipped even though its position stays cached.
                    if (state.method_26204() instanceof BatSignalBlock && state.method_11654(BatSignalBlock.ACTIVE)) {
                        toRender.add(pos);
                    }
                } catch (Exception e) {
                    // Block might not be loaded
                }
            }
        }

        // Render all active signals
        for (class_2338 pos : toRender) {
            try {
                renderBatSignal(matrices, cameraPos, pos, context.tickCounter().method_60637(true));
            } catch (Exception e) {
                // Ignore render errors
            }
        }
    }

    /**
     * Samples a grid around the player: x and z run from -64 to 64 in steps of 4 (33 values each),
     * and y from -10 to 30 in steps of 2 (21 values), which is 22869 lookups. Only blocks on that
     * grid, measured from the player's current position, are found.
     */
    private static void scanForBatSignals(class_1937 world, class_2338 center) {
        int range = 64; // Close range scanning
        
        for (int x = -range; x <= range; x += 4) {
            for (int z = -range; z <= range; z += 4) {
                for (int y = -10; y <= 30; y += 2) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    try {
                        class_2680 state = world.method_8320(checkPos);
                        if (state.method_26204() instanceof BatSignalBlock && state.method_11654(BatSignalBlock.ACTIVE)) {
                            addSignal(checkPos);
                        }
                    } catch (Exception e) {
                        // Block might not be loaded
                    }
                }
            }
        }
    }

    /**
     * Draws the beam first, then the disc and silhouette inside a pushed matrix frame that is
     * popped at the end.
     */
    private static void renderBatSignal(class_4587 matrices, class_243 cameraPos, class_2338 projectorPos, float tickDelta) {
        // Render a large column of light from the block
        renderLightBeam(matrices, cameraPos, projectorPos);
        
        // Now render the bat shape projected on the sky
        matrices.method_22903();
        
        // Position 100 blocks directly above the projector
        double x = projectorPos.method_10263() + 0.5 - cameraPos.field_1352;
        // Coordinates are camera-relative. The disc sits 100 above the block's base, exactly where
        // the beam ends: it starts at the top of the block (+1) and rises 99.
        double y = projectorPos.method_10264() + 100 - cameraPos.field_1351;
        double z = projectorPos.method_10260() + 0.5 - cameraPos.field_1350;
        
        matrices.method_22904(x, y, z);
        
        // Large size for visibility
        float size = 30.0f;
        
        // Render effect - use proper RenderSystem calls
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();
        // Depth testing stays on so nearer terrain hides the shapes, while depth writes are off so
        // the translucent shapes don't block what is drawn after them.
        RenderSystem.depthMask(false);
        
        // Position-color shader
        RenderSystem.setShader(class_757::method_34540);
        
        // The matrix is taken after the translation and passed to renderBatSilhouette, so the
        // silhouette shares the disc's origin.
        Matrix4f matrix = matrices.method_23760().method_23761();
        
        int r = 255, g = 220, b = 50;
        // The centre alpha is 200 and the rim alpha is 200 / 2 = 100 (integer division), so the
        // glow fades outward.
        int alpha = 200;
        
        // Draw the glowing disc behind the silhouette
        int segments = 32;
        // Each of the 32 slices emits the centre and two rim points, all at y = 0, so the disc
        // lies flat in the x-z plane with radius size.
        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27379, class_290.field_1576);
        
        for (int i = 0; i < segments; i++) {
            float angle1 = (float)(Math.PI * 2 * i / segments);
            float angle2 = (float)(Math.PI * 2 * (i + 1) / segments);
            
            float x1 = (float)Math.cos(angle1) * size;
            float z1 = (float)Math.sin(angle1) * size;
            float x2 = (float)Math.cos(angle2) * size;
            float z2 = (float)Math.sin(angle2) * size;
            
            buffer.method_22918(matrix, 0, 0, 0).method_1336(r, g, b, alpha);
            buffer.method_22918(matrix, x1, 0, z1).method_1336(r, g, b, alpha / 2);
            buffer.method_22918(matrix, x2, 0, z2).method_1336(r, g, b, alpha / 2);
        }
        
        // The disc is submitted before the silhouette's buffer begins, so the black shape is drawn
        // over the glow.
        class_286.method_43433(buffer.method_60800());
        
        // Draw simplified bat shape
        renderBatSilhouette(matrix, size * 0.6f);
        
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        
        matrices.method_22909();
    }
    
    /**
     * Draws nine flat triangles (27 vertices) in the x-z plane, reusing the caller's blend state
     * and shader. With scale 18 (30 times 0.6), bodyW is 2.7 and bodyH is 7.2; negative z is the
     * head end.
     */
    private static void renderBatSilhouette(Matrix4f matrix, float scale) {
        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27379, class_290.field_1576);
        
        int r = 0, g = 0, b = 0, alpha = 255; // Black silhouette
        
        float bodyW = scale * 0.15f;
        float bodyH = scale * 0.4f;
        
        // Main body (rectangle)
        buffer.method_22918(matrix, -bodyW, 0, -bodyH).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW, 0, -bodyH).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW, 0, bodyH).method_1336(r, g, b, alpha);
        // The body rectangle is two triangles that share the diagonal from (-bodyW, -bodyH) to
        // (bodyW, bodyH).
        buffer.method_22918(matrix, -bodyW, 0, -bodyH).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW, 0, bodyH).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, -bodyW, 0, bodyH).method_1336(r, g, b, alpha);
        
        // Left wing
        buffer.method_22918(matrix, -bodyW, 0, 0).method_1336(r, g, b, alpha);
        // For scale 18 the wing tip is at (-18, -5.4). The two wing triangles share the edge from
        // (-bodyW, 0) to (-0.5 scale, 0.2 scale).
        buffer.method_22918(matrix, -scale, 0, -scale * 0.3f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, -scale * 0.5f, 0, scale * 0.2f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, -bodyW, 0, 0).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, -scale * 0.5f, 0, scale * 0.2f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, -bodyW, 0, scale * 0.3f).method_1336(r, g, b, alpha);
        
        // Right wing
        buffer.method_22918(matrix, bodyW, 0, 0).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, scale * 0.5f, 0, scale * 0.2f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, scale, 0, -scale * 0.3f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW, 0, 0).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW, 0, scale * 0.3f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, scale * 0.5f, 0, scale * 0.2f).method_1336(r, g, b, alpha);
        
        // Head
        buffer.method_22918(matrix, -bodyW * 0.8f, 0, -bodyH).method_1336(r, g, b, alpha);
        // The head peaks at z = -bodyH - 0.15 scale, which is -9.9 for scale 18.
        buffer.method_22918(matrix, 0, 0, -bodyH - scale * 0.15f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW * 0.8f, 0, -bodyH).method_1336(r, g, b, alpha);
        
        // Ears
        buffer.method_22918(matrix, -bodyW * 1.2f, 0, -bodyH).method_1336(r, g, b, alpha);
        // The ear tips reach -bodyH - 0.25 scale, which is -11.7 for scale 18, higher than the
        // head peak.
        buffer.method_22918(matrix, -bodyW * 0.6f, 0, -bodyH - scale * 0.25f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, -bodyW * 0.3f, 0, -bodyH).method_1336(r, g, b, alpha);
        
        buffer.method_22918(matrix, bodyW * 0.3f, 0, -bodyH).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW * 0.6f, 0, -bodyH - scale * 0.25f).method_1336(r, g, b, alpha);
        buffer.method_22918(matrix, bodyW * 1.2f, 0, -bodyH).method_1336(r, g, b, alpha);
        
        class_286.method_43433(buffer.method_60800());
    }
    
    /**
     * Render a vertical column of light from the block up to the sky
     */
    private static void renderLightBeam(class_4587 matrices, class_243 cameraPos, class_2338 projectorPos) {
        matrices.method_22903();
        
        double x = projectorPos.method_10263() + 0.5 - cameraPos.field_1352;
        double y = projectorPos.method_10264() + 1 - cameraPos.field_1351; // Start at TOP of block
        double z = projectorPos.method_10260() + 0.5 - cameraPos.field_1350;
        
        matrices.method_22904(x, y, z);
        
        // The beam goes UP from the block top to the bat shape
        
        // Setup blending state
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(false);
        
        RenderSystem.setShader(class_757::method_34540);
        Matrix4f matrix = matrices.method_23760().method_23761();
        
        var buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        
        // Beam parameters
        float radiusBottom = 0.5f;   // Thin at bottom
        // The top radius equals the disc size of 30, so the cone's rim meets the disc's edge.
        float radiusTop = 30.0f;     // Very wide at top (cone shape)
        // The beam starts at the block's top (+1), so a height of 99 brings it to +100, the disc's
        // plane.
        float height = 99.0f;        // Reaches the bat shape
        int r = 255, g = 220, b = 50;
        int alphaBottom = 100;  // More opaque at base
        // Alpha runs from 100 at the base to 0 at the top along each panel, fading the beam out
        // before it reaches the disc.
        int alphaTop = 0;       // Completely transparent at top
        
        int segments = 24;
        
        // There are 24 panels of 15 degrees each; the last reaches angle 2π and closes the ring.
        for (int i = 0; i < segments; i++) {
            float angle1 = (float)(2 * Math.PI * i / segments);
            float angle2 = (float)(2 * Math.PI * (i + 1) / segments);
            
            float x1Bot = (float)Math.cos(angle1) * radiusBottom;
            float z1Bot = (float)Math.sin(angle1) * radiusBottom;
            float x2Bot = (float)Math.cos(angle2) * radiusBottom;
            float z2Bot = (float)Math.sin(angle2) * radiusBottom;
            
            float x1Top = (float)Math.cos(angle1) * radiusTop;
            float z1Top = (float)Math.sin(angle1) * radiusTop;
            float x2Top = (float)Math.cos(angle2) * radiusTop;
            float z2Top = (float)Math.sin(angle2) * radiusTop;
            
            // Four strip vertices for this segment - bottom to top
            buffer.method_22918(matrix, x1Bot, 0, z1Bot).method_1336(r, g, b, alphaBottom);
            buffer.method_22918(matrix, x1Top, height, z1Top).method_1336(r, g, b, alphaTop);
            buffer.method_22918(matrix, x2Top, height, z2Top).method_1336(r, g, b, alphaTop);
            buffer.method_22918(matrix, x2Bot, 0, z2Bot).method_1336(r, g, b, alphaBottom);
        }
        
        class_286.method_43433(buffer.method_60800());
        
        // Restore render state
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        
        matrices.method_22909();
    }
}
