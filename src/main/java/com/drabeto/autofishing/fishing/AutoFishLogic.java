package com.drabeto.autofishing.fishing;

import com.drabeto.autofishing.gui.Config;
import com.drabeto.autofishing.gui.ConfigManager;
import com.drabeto.autofishing.mixin.FishingBobberAccessor;
import com.drabeto.autofishing.mixin.MinecraftClientInvoker;
import com.drabeto.autofishing.module.AutoFishingModule;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1536;
import net.minecraft.class_310;

/**
 * A three-state cycle driven once per client tick. State, delays and counters are static and
 * shared by every caller.
 */
public class AutoFishLogic {

    private static FishingState state =
            FishingState.WAITING_FOR_BITE;

    /**
     * Ticks left to skip before the current state acts. A value d makes the next action run on the
     * (d + 1)th tick after it was set.
     */
    private static int delayTicks = 0;
    /**
     * The bite flag from the previous tick, so only a false-to-true change counts as a new bite.
     */
    private static boolean wasFishCaught = false;

    // Track debugging variables
    private static int reactionMs = 0;
    private static int recastMs = 0;
    private static int fishCount = 0;

    /** Starts the cycle over at the bite wait, so a cycle stopped midway is not resumed. */
    public static void reset() {
        state = FishingState.WAITING_FOR_BITE;
        delayTicks = 0;
        wasFishCaught = false;
    }

    public static void tick(class_310 client) {

        if (!AutoFishingModule.isEnabled()) {
            return;
        }

        if (client.field_1724 == null ||
                client.field_1687 == null) {
            return;
        }

        // Safety checks run before the delay countdown, so they are applied on every tick,
        // including ticks spent waiting.
        if (SafetyManager.check(client)) {
            return;
        }

        // This returns before the countdown, so delays are frozen while a class_1787 item is not
        // held.
        if (!FishingHelper.isHoldingFishingRod()) {
            return;
        }

        if (delayTicks > 0) {
            delayTicks--;
            return;
        }

        switch (state) {

            case WAITING_FOR_BITE -> waitForFish(client);

            case REELING -> reel(client);

            case WAITING_TO_RECAST -> recast(client);
        }
    }

    private static void waitForFish(class_310 client) {

        class_1536 bobber =
                client.field_1724.field_7513;

        if (bobber == null) {
            wasFishCaught = false;
            return;
        }

        boolean fishCaught =
                ((FishingBobberAccessor) bobber)
                        .getCaughtFish();

        // Only the rising edge starts a reel; a flag that stays true over several ticks triggers
        // once.
        if (fishCaught && !wasFishCaught) {

            Config config = ConfigManager.getConfig();

            int min = config.reactionMin;
            int max = config.reactionMax;

            // nextInt throws when min >= max, so an equal or inverted range becomes a one-value
            // range. For example, min 300 and max 200 always give 300.
            if (min >= max) max = min + 1;

            reactionMs = ThreadLocalRandom.current()
                    .nextInt(min, max);

            // Converts ms to ticks at 50 ms each. The defaults 80 to 179 give 1 to 3 ticks, and at
            // least 1 tick is always waited.
            delayTicks = Math.max(1, reactionMs / 50);

            System.out.println();
            System.out.println("========================================");
            System.out.println("[Vertex] 🐟 Fish Bite Detected");
            System.out.println("[Vertex] Reaction Delay : " + reactionMs + " ms");
            System.out.println("========================================");

            state = FishingState.REELING;
        }

        // Cleared when there is no bobber, so a fresh cast can report a new bite.
        wasFishCaught = fishCaught;
    }

    /**
     * Uses the item once and sets the recast delay. fishCount counts uses of the item here, not
     * confirmed catches.
     */
    private static void reel(class_310 client) {

        ((MinecraftClientInvoker) client)
                .invokeDoItemUse();

        fishCount++;

        Config config = ConfigManager.getConfig();

        int min = config.recastMin;
        int max = config.recastMax;

        if (min >= max) max = min + 1;

        recastMs = ThreadLocalRandom.current()
                .nextInt(min, max);

        // The defaults 120 to 249 ms give 2 to 4 ticks, never fewer than 2.
        delayTicks = Math.max(2, recastMs / 50);

        System.out.println("[Vertex] 🎣 Fish Reeled");
        System.out.println("[Vertex] Fish Count : " + fishCount);
        System.out.println("[Vertex] Reaction Time: " + reactionMs + " ms");
        System.out.println("[Vertex] Recast Delay : " + recastMs + " ms");
        System.out.println("========================================");
        System.out.println();

        state = FishingState.WAITING_TO_RECAST;
    }

    /**
     * Casts again only after field_7513 has become null. Until then it returns on every tick with
     * no added delay.
     */
    private static void recast(class_310 client) {

        if (client.field_1724.field_7513 != null) {
            return;
        }

        ((MinecraftClientInvoker) client)
                .invokeDoItemUse();

        System.out.println("[Vertex] 🎯 Rod Recasted");
        System.out.println();

        // Cleared so a flag left over from the last cast cannot block the next rising edge.
        wasFishCaught = false;

        state = FishingState.WAITING_FOR_BITE;
    }
}
