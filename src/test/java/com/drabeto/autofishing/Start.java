/*
 * Runs a short scripted session outside JUnit. It builds the stub game with a player holding a
 * rod, switches the mod on and casts. It then lets a fish bite and ticks while the mod reels and
 * recasts, and finally saves one HUD frame as a PNG. startGame is also what Host.start uses for
 * every test class.
 */
package com.drabeto.autofishing;

import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * The start: plays the host's part of a short session in the stand-in game under stubs/; the
 * mod's own code does the rest.
 */
public class Start {

    /** The game, started as the loader starts it, with a player in a world holding a fishing rod. */
    static class_310 startGame() {
        class_310 client = class_310.start();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.field_1724.mainHand = new class_1799(class_1802.field_8378);
        return client;
    }

    public static void main(String[] args) throws Exception {
        class_310 client = startGame();

        // The player presses K, then casts.
        class_304.press(GLFW.GLFW_KEY_K);
        client.tick();
        client.useKey();

        // A fish bites; the mod reels it in and casts again.
        client.field_1724.field_7513.bite(true);
        for (int tick = 0; tick < 40; tick++) {
            client.tick();
        }

        // A HUD frame once the notification has slid in.
        Thread.sleep(400);
        Path frame = Path.of("hud.png").toAbsolutePath();
        // Rendered only after the sleep, since the slide-in runs on wall-clock time rather than
        // ticks.
        client.render().save(frame);
        System.out.println("HUD frame written to " + frame);
    }
}
