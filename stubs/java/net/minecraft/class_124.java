// Stand-in for the host, written for this mod's calls; not Minecraft's code. Formatting, printed as its section-sign code.
package net.minecraft;

public enum class_124 {
    field_1061('c'),
    field_1067('l');

    public final char code;

    class_124(char code) {
        this.code = code;
    }
}
