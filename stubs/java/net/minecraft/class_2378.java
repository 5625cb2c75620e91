// Stand-in for the host, written for this mod's calls; not Minecraft's code. Registry: an id map that refuses a repeated id.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final String name;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(String name) {
        this.name = name;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.name);
        }
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T get(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    public Map<class_2960, T> entries() {
        return byId;
    }
}
