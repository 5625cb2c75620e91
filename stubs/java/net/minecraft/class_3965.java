// Stand-in for the host, written for this mod's calls; not Minecraft's code. BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2338 blockPos) {
        super(pos);
        this.blockPos = blockPos;
    }
}
