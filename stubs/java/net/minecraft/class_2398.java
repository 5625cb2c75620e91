// Stand-in for the host, written for this mod's calls; not Minecraft's code. ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11204 = new class_2400(class_2960.method_60656("cloud"));
    public static final class_2400 field_17430 = new class_2400(class_2960.method_60656("campfire_cosy_smoke"));
}
