/*
 * Gives the tests one way to drive the stub game. Every step goes through client.tick, so key
 * presses and state changes take effect only on a tick. Output is captured by swapping the
 * standard streams for the length of one Runnable.
 */
package com.drabeto.autofishing;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * The host's part in the tests: a game with no config file yet, started as the loader starts it,
 * with a player in a world holding a fishing rod.
 */
final class Host {

    static class_310 start() {
        // Deleted first so a load falls back to the defaults; a missing file is no error here.
        Path.of("config", "autofishingvertex.json").toFile().delete();
        return Start.startGame();
    }

    static void press(class_310 client, int keyCode) {
        // The tick that follows is what lets the mod act on the press.
        class_304.press(keyCode);
        client.tick();
    }

    static void ticks(class_310 client, int count) {
        for (int tick = 0; tick < count; tick++) {
            client.tick();
        }
    }

    /** The texts of one HUD frame, each as "AARRGGBB text". */
    static List<String> hud(class_310 client) {
        return client.render().texts.stream()
                .map(text -> String.format("%08X %s", text.color(), text.text())).toList();
    }

    /** What the mod logs (SLF4J's simple logger writes to System.err) and prints while it runs. */
    static String output(Runnable run) {
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream out = System.out, err = System.err, both = new PrintStream(captured, true);
        System.setOut(both);
        System.setErr(both);
        try {
            run.run();
        } finally {
            // Restored even when run throws, so a failing assertion does not leave later output
            // going into the buffer.
            System.setOut(out);
            System.setErr(err);
        }
        return captured.toString();
    }
}
