// Stand-in for the host, written for this mod's calls; not Minecraft's code. Goal: held by a goal selector; the host runs no AI.
package net.minecraft;

public abstract class class_1352 {
    protected final class_1308 mob;

    protected class_1352(class_1308 mob) {
        this.mob = mob;
    }
}
