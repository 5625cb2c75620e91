// Stand-in for the host, written for this mod's calls; not Minecraft's code. Text: a literal string and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private final List<class_124> formatting = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public class_2561 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    /** The text behind the section-sign codes of its formatting. */
    @Override
    public String toString() {
        StringBuilder codes = new StringBuilder();
        formatting.forEach(f -> codes.append('\u00a7').append(f.code));
        return codes + text;
    }
}
