/*
 * Draws a client-side HUD overlay while the player is in the Gotham world. It shows five stars in
 * the top-right corner, filled up to the count read from WantedLevelClientData. When a nearest
 * crime position is known and the toggle is on, it also shows a pulsing red arrow and a distance
 * label near the top centre. After register hooks an instance into HudRenderCallback, onHudRender
 * runs for each HUD draw and hands the arrow to drawCrimeIndicator, which builds it from drawLine
 * and fillTriangle. The static showCrimeArrow flag is shared by every instance and flipped by
 * toggleCrimeArrow.
 */
package com.lanritor.mod;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public class WantedLevelHud implements HudRenderCallback {
    
    private static final class_2960 STAR_TEXTURE = class_2960.method_60655("batman", "textures/gui/wanted_star.png");
    private static final int STAR_SIZE = 12;
    private static final int TEXTURE_SIZE = 16;
    private static final int MAX_STARS = 5;
    private static final int STAR_SPACING = 2;
    
    /**
     * Static, so a toggle affects every registered instance; it starts true, so the arrow shows
     * until first toggled.
     */
    private static boolean showCrimeArrow = true;
    
    public static void toggleCrimeArrow() {
        showCrimeArrow = !showCrimeArrow;
    }
    
    public static boolean isCrimeArrowVisible() {
        return showCrimeArrow;
    }
    
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        
        if (client.field_1724 == null) return;
        
        // Only show in Gotham world
        if (!client.field_1724.method_37908().method_27983().equals(BatmanMod.GOTHAM_WORLD_KEY)) {
            return;
        }
        
        // Get wanted level from client
        int wantedLevel = WantedLevelClientData.getWantedLevel();
        
        // UI position (top right)
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();
        // Five 12-pixel stars with four 2-pixel gaps give 68; with 10 pixels of right padding a
        // 320-wide screen starts the row at 242, so the last star ends at 310.
        int totalWidth = (MAX_STARS * STAR_SIZE) + ((MAX_STARS - 1) * STAR_SPACING);
        int startX = screenWidth - totalWidth - 10; // 10px padding from right
        int startY = 10; // 10px padding from top
        
        // Render stars
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        
        for (int i = 0; i < MAX_STARS; i++) {
            int x = startX + (i * (STAR_SIZE + STAR_SPACING));
            
            if (i < wantedLevel) {
                // Filled star
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                drawContext.method_25293(STAR_TEXTURE, x, startY, STAR_SIZE, STAR_SIZE,
                    0, 0, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
            } else {
                // Empty star (gray/transparent)
                RenderSystem.setShaderColor(0.2f, 0.2f, 0.2f, 0.6f);
                drawContext.method_25293(STAR_TEXTURE, x, startY, STAR_SIZE, STAR_SIZE,
                    0, 0, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE, TEXTURE_SIZE);
            }
        }
        
        // Resets the tint so the later arrow and text draws are not darkened by the last empty
        // star's colour.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        
        // Draw crime location indicator (only if arrow is enabled)
        class_2338 nearestCrime = CrimeLocationSync.getNearestCrime();
        if (nearestCrime != null && showCrimeArrow) {
            drawCrimeIndicator(drawContext, client, nearestCrime, screenWidth, screenHeight);
        }
        
        RenderSystem.disableBlend();
    }
    
    private void drawCrimeIndicator(class_332 drawContext, class_310 client, 
                                   class_2338 crimePos, int screenWidth, int screenHeight) {
        // Calculate angle to crime location
        double playerX = client.field_1724.method_23317();
        double playerZ = client.field_1724.method_23321();
        float playerYaw = client.field_1724.method_36454();
        
        // Calculate direction to crime
        double dx = crimePos.method_10263() - playerX;
        double dz = crimePos.method_10260() - playerZ;
        // Only horizontal distance counts, since Y is ignored; the label later truncates it to
        // whole metres.
        double distance = Math.sqrt(dx * dx + dz * dz);
        
        // Don't show if too close
        if (distance < 30) return;
        
        // Calculate angle (0° is north, 90° is east, etc.)
        double angleToTarget = Math.toDegrees(Math.atan2(-dx, dz));
        
        // Adjust for player's facing direction
        double relativeAngle = angleToTarget - playerYaw;
        
        // Normalize to -180 to 180
        relativeAngle = class_3532.method_15338(relativeAngle);
        
        // Top center position for arrow
        int centerX = screenWidth / 2;
        int centerY = 60; 
        int arrowRadius = 50; 
        
        // The tip sits on a circle of radius 50 around (centerX, 60), with 0 pointing up: a
        // relative angle of 0 puts it at (centerX, 10), and 90 at (centerX + 50, 60).
        double angleRad = Math.toRadians(relativeAngle);
        int arrowTipX = centerX + (int)(Math.sin(angleRad) * arrowRadius);
        int arrowTipY = centerY + (int)(-Math.cos(angleRad) * arrowRadius);
        
        // Pulsing effect
        long time = System.currentTimeMillis();
        // Alpha swings between 0.4 and 1.0 of 255, that is 102 to 255, repeating about every 1257
        // ms (2π / 0.005).
        float pulse = 0.7f + 0.3f * (float)Math.sin(time * 0.005);
        int alpha = (int)(255 * pulse);
        
        // Color: Bright red/crimson
        int arrowColor = (alpha << 24) | 0xFF0000;
        
        // Arrow dimensions
        int shaftStartX = centerX + (int)(Math.sin(angleRad) * 20);
        // The shaft runs from radius 20 to radius 38 (50 - 12), so its end is hidden under the
        // arrowhead, whose base sits at radius 35.
        int shaftStartY = centerY + (int)(-Math.cos(angleRad) * 20);
        
        // Draw arrow shaft (thicker line)
        for (int i = -2; i <= 2; i++) {
            // Each of the five lines is shifted along the perpendicular (cos, sin); at angle 0 the
            // x offsets are -2..2, giving a 5-pixel-wide shaft, while at other angles truncation
            // can make neighbouring lines coincide.
            int offsetX = (int)(Math.cos(angleRad) * i);
            int offsetY = (int)(Math.sin(angleRad) * i);
            
            drawLine(drawContext, 
                shaftStartX + offsetX, shaftStartY + offsetY,
                arrowTipX - (int)(Math.sin(angleRad) * 12) + offsetX, 
                arrowTipY + (int)(Math.cos(angleRad) * 12) + offsetY,
                arrowColor);
        }
        
        // Draw arrowhead (triangle pointing in direction). (cos, sin) of angleRad is perpendicular
        // to the pointer's direction (sin, -cos).
        int headSize = 15;
        
        int baseX = arrowTipX - (int)(Math.sin(angleRad) * headSize);
        int baseY = arrowTipY + (int)(Math.cos(angleRad) * headSize);
        
        // At angle 0 the corners land at tip x ± 7 and tip y + 15, because 15 * 0.5 = 7.5
        // truncates to 7.
        int leftX = baseX + (int)(Math.cos(angleRad) * headSize * 0.5);
        int leftY = baseY + (int)(Math.sin(angleRad) * headSize * 0.5);
        
        int rightX = baseX - (int)(Math.cos(angleRad) * headSize * 0.5);
        int rightY = baseY - (int)(Math.sin(angleRad) * headSize * 0.5);
        
        // Fill triangle
        fillTriangle(drawContext, arrowTipX, arrowTipY, leftX, leftY, rightX, rightY, arrowColor);
        
        // Draw distance
        String text = "⚠ CRIME: " + (int)distance + "m";
        int textWidth = client.field_1772.method_1727(text);
        int textColor = (alpha << 24) | 0xFFFF00; // Yellow text
        drawContext.method_51433(client.field_1772, text, 
            centerX - textWidth / 2, centerY - 15, textColor, true);
    }
    
    /**
     * Plots one 1x1 rectangle per pixel from start to end inclusive; err tracks the drift from the
     * ideal line, and when both tests pass in one step the line moves diagonally; the loop ends
     * only on reaching the exact end pixel.
     */
    private void drawLine(class_332 drawContext, int x1, int y1, int x2, int y2, int color) {
        // Simple line drawing using Bresenham's algorithm
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int sx = x1 < x2 ? 1 : -1;
        int sy = y1 < y2 ? 1 : -1;
        int err = dx - dy;
        
        while (true) {
            drawContext.method_25294(x1, y1, x1 + 1, y1 + 1, color);
            
            if (x1 == x2 && y1 == y2) break;
            
            int e2 = 2 * err;
            if (e2 > -dy) {
                err -= dy;
                x1 += sx;
            }
            if (e2 < dx) {
                err += dx;
                y1 += sy;
            }
        }
    }
    
    /**
     * After the swaps y1 <= y2 <= y3, so each row spans from the long edge (vertex 1 to 3) to
     * whichever short edge covers it: 1 to 2 above y2, 2 to 3 from y2 down.
     */
    private void fillTriangle(class_332 drawContext, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
        // Simple filled triangle scanline algorithm
        // Sort vertices by y
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; t = x1; x1 = x2; x2 = t; }
        if (y1 > y3) { int t = y1; y1 = y3; y3 = t; t = x1; x1 = x3; x3 = t; }
        if (y2 > y3) { int t = y2; y2 = y3; y3 = t; t = x2; x2 = x3; x3 = t; }
        
        // Draw filled triangle
        for (int y = y1; y <= y3; y++) {
            // A zero-height edge would divide by zero, so its factor is fixed at 1.0, which picks
            // the end x of that edge.
            float alpha1 = (y1 == y3) ? 1.0f : (float)(y - y1) / (y3 - y1);
            int xa = x1 + (int)((x3 - x1) * alpha1);
            
            int xb;
            if (y < y2) {
                float alpha2 = (y1 == y2) ? 1.0f : (float)(y - y1) / (y2 - y1);
                xb = x1 + (int)((x2 - x1) * alpha2);
            } else {
                float alpha2 = (y2 == y3) ? 1.0f : (float)(y - y2) / (y3 - y2);
                xb = x2 + (int)((x3 - x2) * alpha2);
            }
            
            int startX = Math.min(xa, xb);
            int endX = Math.max(xa, xb);
            
            // endX + 1 makes the span include both ends, so a row where xa equals xb still fills
            // one pixel.
            drawContext.method_25294(startX, y, endX + 1, y + 1, color);
        }
    }
    
    public static void register() {
        HudRenderCallback.EVENT.register(new WantedLevelHud());
    }
}
