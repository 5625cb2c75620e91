// Stand-in for the host, written for this mod's calls; not Minecraft's code. ThrownItemEntity: a thrown item that falls and hits.
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, world);
        launchFrom(owner);
    }

    protected abstract class_1792 method_16942();

    @Override
    public void method_5773() {
        super.method_5773();
        moveAndCollide(0.03);
    }
}
