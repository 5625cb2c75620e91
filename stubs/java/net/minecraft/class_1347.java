// Stand-in for the host, written for this mod's calls; not Minecraft's code. SwimGoal.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
        super(mob);
    }
}
