// Stand-in for the host, written for this mod's calls; not Minecraft's code. StatusEffectInstance: an effect, the ticks it has left and its amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    int duration;
    private final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return effect.name() + " " + duration + " (amplifier " + amplifier + ")";
    }
}
