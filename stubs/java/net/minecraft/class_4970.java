// Stand-in for the host, written for this mod's calls; not Minecraft's code. AbstractBlock and its Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        float hardness;
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            this.hardness = strength;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }
    }
}
