// Stand-in for the host, written for this mod's calls; not Minecraft's code. PlayerEntityModel.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root, boolean thinArms) {
        super(root);
    }
}
