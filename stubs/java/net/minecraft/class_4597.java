// Stand-in for the host, written for this mod's calls; not Minecraft's code. VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
