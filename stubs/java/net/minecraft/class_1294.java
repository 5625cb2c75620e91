// Stand-in for the host, written for this mod's calls; not Minecraft's code. StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5911 = new class_1291("weakness");
    public static final class_1291 field_5916 = new class_1291("nausea");
    public static final class_1291 field_5919 = new class_1291("blindness");
}
