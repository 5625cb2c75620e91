// Stand-in for the host, written for this mod's calls; not Minecraft's code. SoundEvent.
package net.minecraft;

public record class_3414(class_2960 id) {
    static class_3414 of(String path) {
        return new class_3414(class_2960.method_60656(path));
    }
}
