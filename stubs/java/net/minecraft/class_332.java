// Stand-in for the host, written for this mod's calls; not Minecraft's code. DrawContext: paints fills, textures (tinted by the shader colour) and text into a picture.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Blends over the picture with the source alpha and always stores an opaque pixel, dropping
 * positions off the picture; no transform matrix or scissor box is applied, unlike Minecraft,
 * whose DrawContext runs fills and textures through its matrix stack and scissor.
 */
public class class_332 {
    private final BufferedImage image;

    public class_332(BufferedImage image) {
        this.image = image;
    }

    private void blend(int x, int y, int argb) {
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
            return;
        }
        float alpha = (argb >>> 24) / 255f;
        int under = image.getRGB(x, y);
        int mixed = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int channel = Math.round(((argb >> shift) & 0xFF) * alpha + ((under >> shift) & 0xFF) * (1 - alpha));
            mixed |= channel << shift;
        }
        image.setRGB(x, y, mixed);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        for (int x = Math.min(x1, x2); x < Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y < Math.max(y1, y2); y++) {
                blend(x, y, color);
            }
        }
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        BufferedImage source = class_1060.load(texture);
        float[] tint = RenderSystem.getShaderColor();
        for (int dx = 0; dx < width; dx++) {
            for (int dy = 0; dy < height; dy++) {
                int sx = (int) ((u + (dx + 0.5f) * regionWidth / width) * source.getWidth() / textureWidth);
                int sy = (int) ((v + (dy + 0.5f) * regionHeight / height) * source.getHeight() / textureHeight);
                int texel = source.getRGB(sx, sy);
                int tinted = Math.round((texel >>> 24) * tint[3]) << 24;
                for (int shift = 0, channel = 2; shift <= 16; shift += 8, channel--) {
                    tinted |= Math.round(((texel >> shift) & 0xFF) * tint[channel]) << shift;
                }
                blend(x + dx, y + dy, tinted);
            }
        }
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(textRenderer.font);
        int baseline = y + graphics.getFontMetrics().getAscent();
        if (shadow) {
            graphics.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            graphics.drawString(text, x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, baseline);
        graphics.dispose();
        return x + textRenderer.method_1727(text);
    }
}
