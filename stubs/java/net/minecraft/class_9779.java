// Stand-in for the host, written for this mod's calls; not Minecraft's code. RenderTickCounter.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
