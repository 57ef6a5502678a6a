package com.drabeto.autofishing.fishing;

import com.drabeto.autofishing.gui.ConfigManager;

import net.minecraft.class_1536;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Reads state through a class_310 instance taken once, when this class loads.
 */
public class FishingHelper {

    private static final class_310 client =
            class_310.method_1551();

    /**
     * Checks if the player is holding a fishing rod.
     */
    public static boolean isHoldingFishingRod() {

        if (client.field_1724 == null) {
            return false;
        }

        class_1799 stack =
                client.field_1724.method_6047();

        // Compares by item type only, so any class_1787 instance counts regardless of its other
        // properties.
        return stack.method_7909()
                instanceof class_1787;
    }

    /**
     * Gets the player's active fishing bobber.
     */
    public static class_1536 getBobber() {

        if (client.field_1724 == null) {
            return null;
        }

        return client.field_1724.field_7513;
    }

    /**
     * Checks whether a bobber exists.
     */
    public static boolean hasBobber() {
        return getBobber() != null;
    }

    /**
     * Checks whether the currently held fishing rod is about to break.
     *
     * @return true if the rod durability is at or below the configured minimum.
     */
    public static boolean isRodDurabilityLow() {

        if (client.field_1724 == null) {
            return false;
        }

        class_1799 rod = client.field_1724.method_6047();

        // Other held items never count as low, so durability protection cannot stop fishing over
        // them.
        if (!(rod.method_7909() instanceof class_1787)) {
            return false;
        }

        int minDurability = ConfigManager.getConfig().minimumDurability;

        // Example: if method_7936 gives 64 and method_7919 gives 55, 9 remains, which stops
        // fishing at the default minimum of 10.
        return getRemainingDurability() <= minDurability;
    }

    /**
     * Gets the remaining durability of the fishing rod.
     */
    public static int getRemainingDurability() {

        if (client.field_1724 == null) {
            return 0;
        }

        class_1799 rod = client.field_1724.method_6047();
        return rod.method_7936() - rod.method_7919();
    }
}
