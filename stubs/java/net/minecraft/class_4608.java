// Stand-in for the host, written for this mod's calls; not Minecraft's code. OverlayTexture.
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16;
}
