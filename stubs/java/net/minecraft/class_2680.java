// Stand-in for the host, written for this mod's calls; not Minecraft's code. BlockState: a block and its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    public class_2248 method_26204() {
        return block;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist in " + block);
        }
        return property.type.cast(values.get(property));
    }

    /**
     * Unlike Minecraft, any value is accepted here, even one the property does not allow.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name + " as it does not exist in " + block);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, pos, player, hit);
    }

    /**
     * Only the air block counts, unlike Minecraft, where cave air and void air do too.
     */
    public boolean isAir() {
        return block == class_2246.field_10124;
    }

    public int getLuminance() {
        return block.settings.luminance.applyAsInt(this);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(block.toString());
        if (!values.isEmpty()) {
            StringBuilder props = new StringBuilder();
            values.forEach((p, v) -> props.append(props.length() == 0 ? "" : ",").append(p.name).append('=').append(v));
            text.append('[').append(props).append(']');
        }
        return text.toString();
    }
}
