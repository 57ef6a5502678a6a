/*
 * Checks start-up: the loader's main and client entrypoints are the mod's classes, and start-up
 * logs its banner. It also checks that the two key bindings are registered with their codes,
 * category and translations, and that a position packet reaches TeleportManager through the mixin.
 * All log checks read the output captured once while the game starts.
 */
package com.drabeto.autofishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drabeto.autofishing.fishing.TeleportManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2708;
import net.minecraft.class_304;
import net.minecraft.class_634;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The loader starts the mod, the client registers its keys, mixins apply. */
class StartTest {

    static String log;

    @BeforeAll
    static void start() {
        // Output is captured around the whole start, so the banner and client messages can be
        // searched in every test.
        log = Host.output(Host::start);
    }

    @Test
    void loaderFindsTheEntrypointsAndTheModLogsItsBanner() {
        assertTrue(FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0) instanceof AutoFishingVertex);
        assertTrue(FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0) instanceof AutoFishingVertexClient);
        assertTrue(log.contains("Auto Fishing Vertex initializing...") && log.contains("Version: 1.0.1"), log);
        assertEquals("autofishingvertex:key_category", AutoFishingVertex.id("key_category").toString());
    }

    @Test
    void clientRegistersBothKeysInTheModsCategoryWithNames() throws Exception {
        List<class_304> keys = class_304.REGISTERED;
        // Registration order is checked too: the toggle key first, then the settings key.
        assertEquals(List.of("key.autofishingvertex.toggle", "key.autofishingvertex.gui"),
                keys.stream().map(key -> key.translationKey).toList());
        assertEquals(List.of(GLFW.GLFW_KEY_K, GLFW.GLFW_KEY_RIGHT_SHIFT), keys.stream().map(key -> key.keyCode).toList());
        assertEquals("autofishingvertex:key_category", keys.get(0).category.id().toString());
        // Both keys share one category object, whose id comes from AutoFishingVertex.id.
        assertEquals(keys.get(0).category, keys.get(1).category);
        assertTrue(log.contains("Keybindings Registered!") && log.contains("Auto Fishing Vertex Client Initialized!"), log);

        // Every translation key used for the bindings and their category must exist in the bundled
        // English language file.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/autofishingvertex/lang/en_us.json"))).getAsJsonObject();
        assertTrue(lang.has("key.autofishingvertex.toggle") && lang.has("key.autofishingvertex.gui")
                && lang.has("key.category.autofishingvertex.key_category"));
    }

    @Test
    void positionPacketFlagsATeleportThroughTheMixin() {
        // The flag must start unset, so handling the packet is what sets it.
        assertFalse(TeleportManager.wasTeleported());
        new class_634().method_11157(new class_2708(0, 64, 0));
        assertTrue(TeleportManager.wasTeleported());
    }
}
