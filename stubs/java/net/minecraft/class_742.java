// Stand-in for the host, written for this mod's calls; not Minecraft's code. AbstractClientPlayerEntity.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_1937 world) {
        super(world);
    }
}
