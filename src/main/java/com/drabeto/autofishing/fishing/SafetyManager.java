package com.drabeto.autofishing.fishing;

import com.drabeto.autofishing.gui.Config;
import com.drabeto.autofishing.gui.ConfigManager;
import com.drabeto.autofishing.module.AutoFishingModule;

import net.minecraft.class_310;
import net.minecraft.class_433;
import net.minecraft.class_465;

public class SafetyManager {

    /**
     * -1 means no slot is locked yet; the next check with hotbar protection captures the current
     * slot.
     */
    private static int lockedSlot = -1;

    private static long enableTimestamp = 0;
    /**
     * Teleports seen within this many ms of enabling are consumed without stopping fishing.
     */
    private static final long GRACE_PERIOD_MS = 1500;

    /**
     * Must be called whenever auto-fishing is enabled
     */
    public static void onEnable() {
        enableTimestamp = System.currentTimeMillis();
        // Clears any pending teleport flag so a teleport from before enabling cannot stop fishing.
        TeleportManager.wasTeleported();
    }

    /**
     * Returns true after disabling the module. The first failing check wins, in this order:
     * screens, teleport, hotbar slot, durability.
     */
    public static boolean check(class_310 client) {

        if (client.field_1724 == null || client.field_1687 == null)
            return false;

        Config config = ConfigManager.getConfig();

        if (client.field_1755 != null) {

            // Only class_465 and class_433 screens stop fishing; any other screen lets it
            // continue.
            if (config.stopOnInventory && client.field_1755 instanceof class_465) {
                AutoFishingModule.disable("Inventory opened.");
                reset();
                return true;
            }

            if (config.stopOnPause && client.field_1755 instanceof class_433) {
                AutoFishingModule.disable("Game paused.");
                reset();
                return true;
            }
        }

        boolean isDuringGracePeriod =
                System.currentTimeMillis() - enableTimestamp < GRACE_PERIOD_MS;

        if (config.teleportProtection) {

            // Read before the grace test, so a teleport inside the grace period is consumed and
            // lost.
            boolean teleported = TeleportManager.wasTeleported();

            if (!isDuringGracePeriod && teleported) {
                AutoFishingModule.disable(
                        "Teleport detected."
                );

                reset();
                return true;
            }

        } else {

            // Consume flag silently so it does not trigger later
            TeleportManager.wasTeleported();
        }

        if (config.hotbarProtection) {

            // The slot is captured on the first check after a reset, not when fishing is enabled.
            if (lockedSlot == -1) {
                lockedSlot = client.field_1724.method_31548().method_67532();
            }

            if (client.field_1724.method_31548().method_67532() != lockedSlot) {

                AutoFishingModule.disable("Hotbar slot changed.");
                reset();
                return true;
            }

        } else {

            // Cleared so that turning protection back on locks whichever slot is current then.
            lockedSlot = -1;
        }

        // Check for low fishing rod durability
        if (config.durabilityProtection && FishingHelper.isRodDurabilityLow()) {

            AutoFishingModule.disable(
                    "Fishing Rod durability is low (" + FishingHelper.getRemainingDurability() + " durability left)"
            );

            reset();
            return true;
        }

        return false;
    }

    /**
     * Unlocks the slot; it is called after every stop made here.
     */
    public static void reset() {
        lockedSlot = -1;
    }
}
