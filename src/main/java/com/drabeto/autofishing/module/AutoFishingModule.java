/*
 * Holds the global auto-fishing on/off flag and the only ways to change it. toggle() refuses to
 * turn on unless a player exists and holds item field_8378 in either hand. Each real state change
 * resets SafetyManager, logs the change and shows a coloured notification. Turning on also calls
 * SafetyManager.onEnable and AutoFishLogic.reset, in that order. disable(reason) only turns the
 * module off, and does nothing if it is already off.
 */
package com.drabeto.autofishing.module;

import com.drabeto.autofishing.AutoFishingVertex;
import com.drabeto.autofishing.fishing.AutoFishLogic;
import com.drabeto.autofishing.fishing.SafetyManager;
import com.drabeto.autofishing.gui.NotificationRenderer;

import net.minecraft.class_1802;
import net.minecraft.class_310;

public class AutoFishingModule {

    /**
     * Static and shared across the client; isEnabled() exposes it to the rest of the mod.
     */
    private static boolean enabled = false;

    public static void toggle() {
        class_310 client = class_310.method_1551();

        // Check for fishing rod in either hand
        if (!enabled && (client.field_1724 == null ||
                (!client.field_1724.method_6047().method_31574(class_1802.field_8378) &&
                        !client.field_1724.method_6079().method_31574(class_1802.field_8378)))) {
            // Reached only when turning on while there is no player or neither hand holds the
            // item, so the flag stays false.
            AutoFishingVertex.LOGGER.info("Auto Fishing Failed: No fishing rod detected.");
            // Show notification for failure
            NotificationRenderer.show("Auto Fishing", "No fishing rod detected.", 0xFF5555); // Red
            return;
        }

        enabled = !enabled;
        // The reset runs in both directions, so safety state from an earlier session never carries
        // over.
        SafetyManager.reset();

        if (enabled) {
            SafetyManager.onEnable();
            AutoFishLogic.reset();
            AutoFishingVertex.LOGGER.info("Auto Fishing Enabled");
            // Show notification for enabling
            NotificationRenderer.show("Auto Fishing", "ENABLED", 0x55FF55); // Green
        } else {
            AutoFishingVertex.LOGGER.info("Auto Fishing Disabled");
            // Show notification for disabling
            NotificationRenderer.show("Auto Fishing", "DISABLED", 0xFF5555); // Red
        }
    }

    public static void disable(String reason) {
        // An early return keeps repeated automatic disables from logging or showing the
        // notification more than once.
        if (!enabled) return;

        enabled = false;
        SafetyManager.reset();
        AutoFishingVertex.LOGGER.info("Auto Fishing Disabled: " + reason);
        // Show a notification with the reason when disabled automatically
        NotificationRenderer.show("Fishing DISABLED", reason, 0xFFFF55); // Yellow
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
