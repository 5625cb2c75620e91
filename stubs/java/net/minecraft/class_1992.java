// Stand-in for the host, written for this mod's calls; not Minecraft's code. FixedBiomeSource.
package net.minecraft;

public class class_1992 extends class_1966 {
    public class_1992(class_6880<class_1959> biome) {
    }
}
