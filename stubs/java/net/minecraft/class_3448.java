// Stand-in for the host, written for this mod's calls; not Minecraft's code. StatType.
package net.minecraft;

public record class_3448<T>(String name) {
    public class_3445<T> method_14956(T value) {
        return new class_3445<>(this, value);
    }
}
