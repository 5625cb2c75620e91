// Stand-in for the host, written for this mod's calls; not Minecraft's code. Property: a name and its possible values, the first being the default.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final Class<T> type;
    final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = values;
    }
}
