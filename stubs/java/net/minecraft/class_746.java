// Stand-in for the host, written for this mod's calls; not Minecraft's code. ClientPlayerEntity: the client's copy of the player.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_1937 world) {
        super(world);
    }
}
