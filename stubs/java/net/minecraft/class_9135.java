// Stand-in for the host, written for this mod's calls; not Minecraft's code. PacketCodecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Integer> field_49675 = class_9139.of(class_9129::writeInt, class_9129::readInt);
    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::writeBoolean, class_9129::readBoolean);
}
