// Stand-in for the host, written for this mod's calls; not Minecraft's code. CustomPayload and its Id.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
