// Stand-in for the host, written for this mod's calls; not Minecraft's code. HitResult.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }
}
