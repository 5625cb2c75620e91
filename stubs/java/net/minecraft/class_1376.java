// Stand-in for the host, written for this mod's calls; not Minecraft's code. LookAroundGoal.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {
        super(mob);
    }
}
