// Stand-in for Fabric, written for this mod's calls; not Fabric's code. KeyBindingHelper: adds a key binding to the client's.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_310.KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
