// Stand-in for Fabric API's KeyBindingHelper: makes a binding known to the host's keyboard.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        // Duplicates go in unchecked, where Fabric API throws on a second binding with an already
        // registered translation key.
        class_304.REGISTERED.add(binding);
        return binding;
    }
}
