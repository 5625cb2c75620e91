// Stand-in for the host, written for this mod's calls; not Minecraft's code. DimensionType: whether its time of day is fixed.
package net.minecraft;

public record class_2874(boolean fixedTime) {
    public static final class_2874 OVERWORLD = new class_2874(false);

    public boolean method_29960() {
        return fixedTime;
    }
}
