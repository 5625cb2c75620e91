// Stand-in for the host, written for this mod's calls; not Minecraft's code. Stat.
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T value) {
    @Override
    public String toString() {
        return type.name() + ":" + value;
    }
}
