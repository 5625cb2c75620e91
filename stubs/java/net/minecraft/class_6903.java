// Stand-in for the host, written for this mod's calls; not Minecraft's code. RegistryOps: the codec field that resolves a registry entry by its key.
package net.minecraft;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public class class_6903 {
    public static <E, O> RecordCodecBuilder<O, class_6880<E>> method_46637(class_5321<E> key) {
        return RecordCodecBuilder.point(new class_6880<>(key, null));
    }
}
