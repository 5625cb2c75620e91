// Stand-in for the host, written for this mod's calls; not Minecraft's code. MathHelper.
package net.minecraft;

public class class_3532 {
    public static double method_15338(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }

    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
