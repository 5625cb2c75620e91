// Stand-in for the host, written for this mod's calls; not Minecraft's code. PersistentProjectileEntity: sticks in the block it hits.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    private boolean inGround;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom) {
        this(type, world);
        launchFrom(owner);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!inGround) {
            moveAndCollide(0.05);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        inGround = true;
        method_18799(class_243.ZERO);
    }

    protected abstract class_1799 method_57314();

    public enum class_1666 {
        field_7592
    }
}
