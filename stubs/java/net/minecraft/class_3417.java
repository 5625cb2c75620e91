// Stand-in for the host, written for this mod's calls; not Minecraft's code. SoundEvents.
package net.minecraft;

/**
 * Built only; Minecraft also registers each in the sound event registry.
 */
public class class_3417 {
    public static final class_3414 field_14600 = class_3414.of("entity.arrow.shoot");
    public static final class_3414 field_14703 = class_3414.of("block.beacon.activate");
    public static final class_3414 field_14706 = class_3414.of("entity.player.attack.sweep");
    public static final class_3414 field_14873 = class_3414.of("entity.snowball.throw");
    public static final class_3414 field_15102 = class_3414.of("block.fire.extinguish");
    public static final class_3414 field_19344 = class_3414.of("block.beacon.deactivate");
    public static final class_3414 field_24062 = class_3414.of("block.chain.hit");
}
