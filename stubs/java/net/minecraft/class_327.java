// Stand-in for the host, written for this mod's calls; not Minecraft's code. TextRenderer: a small monospaced font.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    public final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 8);

    public int method_1727(String text) {
        return (int) Math.ceil(font.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth());
    }
}
