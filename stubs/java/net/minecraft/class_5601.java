// Stand-in for the host, written for this mod's calls; not Minecraft's code. EntityModelLayer.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
    @Override
    public String toString() {
        return id + "#" + name;
    }
}
