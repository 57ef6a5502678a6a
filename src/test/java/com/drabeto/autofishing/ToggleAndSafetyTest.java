/*
 * Checks when the toggle key turns auto-fishing on and which safety checks turn it off: an opened
 * inventory, a pause, a teleport, a changed hotbar slot and low rod durability. Each test begins
 * from reset, and hudAfter switches the module on, applies one cause and reads the HUD after the
 * following tick. assertStops then repeats the cause with that check's setting off to show the
 * module stays on. The Config is the shared one, so each setting is put back to true afterwards.
 */
package com.drabeto.autofishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drabeto.autofishing.gui.Config;
import com.drabeto.autofishing.gui.ConfigManager;
import com.drabeto.autofishing.module.AutoFishingModule;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2708;
import net.minecraft.class_310;
import net.minecraft.class_433;
import net.minecraft.class_465;
import net.minecraft.class_634;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The toggle key, and the safety stops. */
class ToggleAndSafetyTest {

    static class_310 client;
    /**
     * The live Config object; changes here reach the mod at once, without a save.
     */
    static Config config;

    @BeforeAll
    static void start() {
        client = Host.start();
        config = ConfigManager.getConfig();
    }

    /** Off, no screen, slot 0, a new rod in the main hand and nothing in the other. */
    @BeforeEach
    void reset() {
        // The key flips the state, so it is pressed only if the module is on.
        if (AutoFishingModule.isEnabled()) Host.press(client, GLFW.GLFW_KEY_K);
        client.method_1507(null);
        client.field_1724.method_31548().selectedSlot = 0;
        client.field_1724.mainHand = new class_1799(class_1802.field_8378);
        // An item other than the rod, so only the main hand holds one.
        client.field_1724.offHand = new class_1799(new class_1792(0));
    }

    /** Switches auto-fishing on, lets the cause happen, and gives the HUD after the next tick. */
    List<String> hudAfter(Runnable cause) {
        reset();
        Host.press(client, GLFW.GLFW_KEY_K);
        cause.run();
        // The checks run on this tick, after the cause, so the HUD shows what the cause triggered.
        client.tick();
        return Host.hud(client);
    }

    void assertStops(String reason, Runnable cause, Consumer<Boolean> protection) {
        assertEquals(List.of("FFFFFF55 Fishing DISABLED", "FFCCCCCC " + reason), hudAfter(cause));
        assertFalse(AutoFishingModule.isEnabled());
        protection.accept(false);
        // With the check off, the same cause must leave the module on; the HUD is not checked this
        // time.
        hudAfter(cause);
        assertTrue(AutoFishingModule.isEnabled(), reason);
        protection.accept(true);
    }

    static void teleportAfterGrace() {
        try {
            // A teleport soon after switching on is ignored, as
            // teleportInsideTheGracePeriodDoesNotStop shows; waiting 1.6 s gets past that grace
            // period.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        new class_634().method_11157(new class_2708(100, 64, 100));
    }

    @Test
    void toggleKeyNeedsARodInEitherHand() {
        Host.press(client, GLFW.GLFW_KEY_K);
        assertTrue(AutoFishingModule.isEnabled());
        assertEquals(List.of("FF55FF55 Auto Fishing", "FFCCCCCC ENABLED"), Host.hud(client));
        Host.press(client, GLFW.GLFW_KEY_K);
        assertFalse(AutoFishingModule.isEnabled());
        assertEquals(List.of("FFFF5555 Auto Fishing", "FFCCCCCC DISABLED"), Host.hud(client));

        // A rod only in the off hand is enough to switch on.
        client.field_1724.offHand = client.field_1724.mainHand;
        client.field_1724.mainHand = new class_1799(new class_1792(0));
        Host.press(client, GLFW.GLFW_KEY_K);
        assertTrue(AutoFishingModule.isEnabled());

        reset();
        client.field_1724.mainHand = new class_1799(new class_1792(0));
        Host.press(client, GLFW.GLFW_KEY_K);
        assertFalse(AutoFishingModule.isEnabled());
        assertEquals(List.of("FFFF5555 Auto Fishing", "FFCCCCCC No fishing rod detected."), Host.hud(client));
    }

    @Test
    void eachStopSwitchesFishingOffUnlessSwitchedOffInTheSettings() {
        assertStops("Inventory opened.", () -> client.method_1507(new class_465(class_2561.method_43470("Chest"))),
                on -> config.stopOnInventory = on);
        assertStops("Game paused.", () -> client.method_1507(new class_433()), on -> config.stopOnPause = on);
        assertStops("Teleport detected.", ToggleAndSafetyTest::teleportAfterGrace, on -> config.teleportProtection = on);
        assertStops("Hotbar slot changed.", () -> client.field_1724.method_31548().selectedSlot = 3,
                on -> config.hotbarProtection = on);
        // Damage 54 leaves 10 durability, so the rod's maximum is 64 and the message quotes the
        // remainder.
        assertStops("Fishing Rod durability is low (10 durability left)", () -> client.field_1724.mainHand.setDamage(54),
                on -> config.durabilityProtection = on);
    }

    @Test
    void teleportInsideTheGracePeriodDoesNotStop() {
        hudAfter(() -> new class_634().method_11157(new class_2708(100, 64, 100)));
        assertTrue(AutoFishingModule.isEnabled());
    }

    @Test
    void checksStopInTheirOrderScreensTeleportHotbarDurability() {
        // Slot 1 differs from the slot 0 set by reset, and damage 60 leaves 4 durability.
        Runnable hotbarAndDurability = () -> {
            client.field_1724.method_31548().selectedSlot = 1;
            client.field_1724.mainHand.setDamage(60);
        };
        // With all four causes at once the screen check wins. Each later call drops the earliest
        // cause still present, so the next check in order is the one reported.
        assertEquals("FFCCCCCC Inventory opened.", hudAfter(() -> {
            teleportAfterGrace();
            hotbarAndDurability.run();
            client.method_1507(new class_465(class_2561.method_43470("Chest")));
        }).get(1));
        assertEquals("FFCCCCCC Teleport detected.", hudAfter(() -> {
            teleportAfterGrace();
            hotbarAndDurability.run();
        }).get(1));
        assertEquals("FFCCCCCC Hotbar slot changed.", hudAfter(hotbarAndDurability).get(1));
    }
}
