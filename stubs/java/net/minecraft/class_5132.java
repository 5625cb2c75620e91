// Stand-in for the host, written for this mod's calls; not Minecraft's code. DefaultAttributeContainer, and the default attributes registered per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>(Map.of(
        class_1299.field_6077, class_1308.method_26828().build(),
        class_1299.field_6097, class_1308.method_26828().build()));
    private final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = values;
    }

    public double get(class_1320 attribute) {
        return values.get(attribute);
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(Map.copyOf(values));
        }
    }
}
