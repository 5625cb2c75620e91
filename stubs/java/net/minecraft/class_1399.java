// Stand-in for the host, written for this mod's calls; not Minecraft's code. RevengeGoal.
package net.minecraft;

public class class_1399 extends class_1352 {
    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob);
    }
}
