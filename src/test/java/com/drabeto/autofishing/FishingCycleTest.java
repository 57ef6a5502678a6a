/*
 * Drives the automatic bite, reel and recast cycle tick by tick in the test game. After each step
 * it asserts which bobber the player has out and how the rod's damage changed. Each test starts
 * from castAndBite, with the module on, a bobber out and a fish biting. Delays are set by writing
 * to the shared Config before ticking.
 */
package com.drabeto.autofishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drabeto.autofishing.gui.Config;
import com.drabeto.autofishing.gui.ConfigManager;
import com.drabeto.autofishing.module.AutoFishingModule;

import net.minecraft.class_1536;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The bite, reel and recast cycle, with the delays from the config. */
class FishingCycleTest {

    static class_310 client;

    @BeforeAll
    static void start() {
        client = Host.start();
    }

    /** Enabled, with a rod cast and a fish biting. */
    @BeforeEach
    void castAndBite() {
        // The key press flips the module's state, so it is sent only when the module is off.
        if (!AutoFishingModule.isEnabled()) Host.press(client, GLFW.GLFW_KEY_K);
        // An earlier test may leave a bobber out; a new one is cast only when none is.
        if (client.field_1724.field_7513 == null) client.useKey();
        client.field_1724.field_7513.bite(true);
    }

    @Test
    void biteWaitsTheReactionDelayReelsWaitsTheRecastDelayAndCastsOnce() {
        // A min at or above its max gives the min alone: 100 ms is 2 ticks, 300 ms 6 ticks.
        Config config = ConfigManager.getConfig();
        config.reactionMin = config.reactionMax = 100;
        config.recastMin = 300;
        config.recastMax = 200;
        class_1536 bobber = client.field_1724.field_7513;
        int damage = client.field_1724.method_6047().method_7919();

        String out = Host.output(() -> {
            // With these delays the bobber stays through three ticks and is reeled on the fourth.
            // Six ticks then pass with nothing cast, and the seventh recasts.
            Host.ticks(client, 3);
            assertSame(bobber, client.field_1724.field_7513);
            client.tick();
            assertNull(client.field_1724.field_7513);
            Host.ticks(client, 6);
            assertNull(client.field_1724.field_7513);
            client.tick();
        });
        class_1536 recast = client.field_1724.field_7513;
        assertNotNull(recast);
        assertTrue(out.contains("Reaction Delay : 100 ms") && out.contains("Fish Count : ")
                && out.contains("Recast Delay : 300 ms") && out.contains("Rod Recasted"), out);
        // Over the whole cycle the rod's damage rises by exactly one.
        assertEquals(damage + 1, client.field_1724.method_6047().method_7919());

        // The bite is reeled once; the new bobber waits for its own bite.
        Host.ticks(client, 20);
        assertSame(recast, client.field_1724.field_7513);
        assertEquals(damage + 1, client.field_1724.method_6047().method_7919());
    }

    @Test
    void cycleAndItsDelaysFreezeWhileNoRodIsInTheMainHand() {
        ConfigManager.getConfig().reactionMin = ConfigManager.getConfig().reactionMax = 100;
        class_1536 bobber = client.field_1724.field_7513;
        // This first tick counts toward the reaction delay before the rod leaves the main hand.
        client.tick();

        class_1799 rod = client.field_1724.mainHand;
        client.field_1724.mainHand = new class_1799(new class_1792(0));
        client.field_1724.offHand = rod;
        // With the rod only in the off hand, ten ticks pass and the bitten bobber is not reeled.
        Host.ticks(client, 10);
        assertSame(bobber, client.field_1724.field_7513);

        client.field_1724.mainHand = rod;
        // The delay resumes rather than restarts: one tick before the swap and three after make
        // the same four ticks as an unbroken cycle.
        Host.ticks(client, 2);
        assertSame(bobber, client.field_1724.field_7513);
        client.tick();
        assertNull(client.field_1724.field_7513);

        // The cycle ends with a recast, waiting for the next bite.
        Host.ticks(client, 10);
        assertNotNull(client.field_1724.field_7513);
    }

    @Test
    void switchedOffMidCycleThenCastByHandWaitsForTheNewBite() {
        ConfigManager.getConfig().reactionMin = ConfigManager.getConfig().reactionMax = 100;
        // The bite is seen, then the module is switched off, and the player reels and casts again
        // by hand.
        client.tick();
        Host.press(client, GLFW.GLFW_KEY_K);
        client.useKey();
        client.useKey();
        class_1536 cast = client.field_1724.field_7513;

        // Switched back on, the module leaves the hand-cast bobber alone for ten ticks because
        // nothing bites it.
        Host.press(client, GLFW.GLFW_KEY_K);
        Host.ticks(client, 10);
        assertSame(cast, client.field_1724.field_7513);
        // Its bite is reeled, and the cycle ends with a recast.
        cast.bite(true);
        Host.ticks(client, 15);
        assertNotSame(cast, client.field_1724.field_7513);
    }
}
