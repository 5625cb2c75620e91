// Stand-in for the host, written for this mod's calls; not Minecraft's code. BlockView.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
