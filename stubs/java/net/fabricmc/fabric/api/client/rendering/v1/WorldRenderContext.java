// Stand-in for Fabric, written for this mod's calls; not Fabric's code. WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

public interface WorldRenderContext {
    class_4184 camera();

    class_4587 matrixStack();

    class_9779 tickCounter();
}
