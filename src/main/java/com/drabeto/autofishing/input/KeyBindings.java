/*
 * Creates two client key bindings and registers them through Fabric's KeyBindingHelper under a
 * single category. Their defaults are K and right Shift. The static fields stay null until
 * register() runs.
 */
package com.drabeto.autofishing.input;

import com.drabeto.autofishing.AutoFishingVertex;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static class_304 TOGGLE_AUTO_FISHING;
    public static class_304 OPEN_GUI;

    public static void register() {
        class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(AutoFishingVertex.id("key_category"));
        // The default key is K; players can rebind it in the controls screen.
        TOGGLE_AUTO_FISHING = KeyBindingHelper.registerKeyBinding(new class_304("key.autofishingvertex.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K, CATEGORY));

        OPEN_GUI = KeyBindingHelper.registerKeyBinding(new class_304("key.autofishingvertex.gui", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT_SHIFT, CATEGORY));
        AutoFishingVertex.LOGGER.info("Keybindings Registered!");
    }
}
