/*
 * Covers the settings screen end to end: opening it by key or through the Mod Menu entrypoint, and
 * changing options and saving them into both the shared Config and its file. It also reloads the
 * config as a restarted game would. Options are found by name on the stub screen, changed with
 * requestSet and written on save. Configs are compared field by field as Gson trees.
 */
package com.drabeto.autofishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drabeto.autofishing.gui.Config;
import com.drabeto.autofishing.gui.ConfigManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The settings key, the settings screen, Mod Menu, and the config file. */
class SettingsTest {

    static final Path FILE = Path.of("config", "autofishingvertex.json");
    static class_310 client;

    @BeforeAll
    static void start() {
        client = Host.start();
    }

    /** The next use loads the config again, as after a restart of the game. */
    static void restart() throws Exception {
        // Sets the static field to null by reflection; ConfigManager has no other way to drop the
        // loaded Config.
        Field config = ConfigManager.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);
    }

    static JsonElement json(Config config) {
        // Comparing JSON trees checks every serialized field without relying on Config having an
        // equals.
        return new Gson().toJsonTree(config);
    }

    @Test
    void settingsKeyOpensTheScreenOnlyWhenNoScreenIsOpen() {
        Host.press(client, GLFW.GLFW_KEY_RIGHT_SHIFT);
        // Opened with no screen showing, the settings screen has no parent.
        assertNull(((YACLScreen) client.field_1755).parent);

        class_433 pause = new class_433();
        client.method_1507(pause);
        // With the pause screen showing, the key press leaves it in place.
        Host.press(client, GLFW.GLFW_KEY_RIGHT_SHIFT);
        assertSame(pause, client.field_1755);

        // The press was dropped, not kept for later.
        client.method_1507(null);
        client.tick();
        assertNull(client.field_1755);
    }

    @Test
    void screenSavesChangesToTheConfigAndItsFileAndResetsToTheDefaults() throws Exception {
        // With neither the file nor the cached Config, the screen starts from the defaults.
        Files.deleteIfExists(FILE);
        restart();
        Host.press(client, GLFW.GLFW_KEY_RIGHT_SHIFT);
        YACLScreen screen = (YACLScreen) client.field_1755;
        assertEquals(10, screen.options.size());

        screen.option("Hotbar Protection").requestSet(false);
        // Each option's controller fits the value: 333 is stored as 330 and 0 as 1.
        screen.option("Max Reaction (ms)").requestSet(333);
        screen.option("Minimum Durability").requestSet(0);
        screen.save();
        Config config = ConfigManager.getConfig();
        assertFalse(config.hotbarProtection);
        assertEquals(330, config.reactionMax);
        assertEquals(1, config.minimumDurability);
        // The file written on save holds exactly the in-memory Config.
        assertEquals(json(config), JsonParser.parseString(Files.readString(FILE)));

        // Resetting every option and saving again gives the defaults, both in memory and on disk.
        screen.options.forEach(Option::requestSetDefault);
        screen.save();
        assertEquals(json(new Config()), json(ConfigManager.getConfig()));
        assertEquals(json(new Config()), JsonParser.parseString(Files.readString(FILE)));

        screen.close();
        assertNull(client.field_1755);
    }

    @Test
    void modMenuOpensTheSameScreenOverItsOwnAndClosingReturnsThere() {
        class_437 modMenu = new class_437(class_2561.method_43470("Mods"));
        client.method_1507(modMenu);
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // Mod Menu passes its own screen as the parent, and closing returns to it rather than to
        // no screen.
        YACLScreen screen = (YACLScreen) api.getModConfigScreenFactory().create(modMenu);
        client.method_1507(screen);
        assertEquals("AutoFishing Vertex Settings", screen.title.getString());
        assertEquals(10, screen.options.size());
        assertSame(modMenu, screen.parent);

        screen.close();
        assertSame(modMenu, client.field_1755);
        // Cleared so later tests start with no screen.
        client.method_1507(null);
    }

    @Test
    void configSurvivesARestartAndAMissingOrBrokenFileGivesTheDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        restart();
        assertEquals(json(new Config()), json(ConfigManager.getConfig()));

        ConfigManager.getConfig().reactionMin = 90;
        ConfigManager.getConfig().stopOnPause = false;
        // Changes made to the Config in place persist only once save writes them.
        ConfigManager.save();
        restart();
        assertEquals(90, ConfigManager.getConfig().reactionMin);
        assertFalse(ConfigManager.getConfig().stopOnPause);

        // Unparsable JSON is logged and gives a new Config, the same as a missing file.
        Files.writeString(FILE, "{ not json");
        restart();
        assertEquals(json(new Config()), json(ConfigManager.getConfig()));
    }
}
