// Stand-in for the host, written for this mod's calls; not Minecraft's code. Camera.
package net.minecraft;

public record class_4184(class_243 pos) {
    public class_243 method_19326() {
        return pos;
    }
}
