package com.drabeto.autofishing.gui;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

public class NotificationRenderer {

    /**
     * showTime starts at 0, so nothing is drawn until show is first called.
     */
    private static String title = "";
    private static String message = "";
    private static int accentColor = 0xFFFFFF;
    private static long showTime = 0;

    private static final long DISPLAY_DURATION = 2500; // 2.5 seconds
    private static final long ANIMATION_DURATION = 350; // 0.35 seconds for slide

    /**
     * Replaces any notification already on screen and restarts its timing. color is RGB; full
     * alpha is added when drawing.
     */
    public static void show(String t, String m, int color) {
        title = t;
        message = m;
        accentColor = color;
        showTime = System.currentTimeMillis();
    }

    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDeltaManager) -> {
            long elapsed = System.currentTimeMillis() - showTime;

            // Hide after duration + slide animation out space
            if (elapsed > DISPLAY_DURATION + ANIMATION_DURATION) return;

            class_310 client = class_310.method_1551();
            if (client.field_1772 == null) return;

            int textWidth = Math.max(client.field_1772.method_1727(title), client.field_1772.method_1727(message));
            // 20 px of padding around the wider of the two text lines.
            int width = textWidth + 20;
            int height = 28;

            int screenWidth = client.method_22683().method_4486();

            float progress;
            if (elapsed < ANIMATION_DURATION) {
                // Slide in from right
                progress = (float) elapsed / ANIMATION_DURATION;
                // Example: at 175 ms the raw progress is 0.5, which eases to 1 - 0.125 = 0.875.
                progress = (float) (1.0 - Math.pow(1.0f - progress, 3)); // Ease out cubic
            } else if (elapsed > DISPLAY_DURATION) {
                // Slide out to right
                progress = 1.0f - (float) (elapsed - DISPLAY_DURATION) / ANIMATION_DURATION;
                progress = (float) Math.pow(progress, 3); // Ease in cubic
            } else {
                progress = 1.0f; // Fully visible
            }

            int targetX = screenWidth - width - 15;
            int offScreenX = screenWidth;
            // Progress 0 places the box at screenWidth, just off the right edge; progress 1 leaves
            // a 15 px gap from that edge.
            int x = (int) (offScreenX + (targetX - offScreenX) * progress);
            int y = 15;

            // Background (Semi-transparent Dark)
            drawContext.method_25294(x, y, x + width, y + height, 0xD0121212);

            // Accent Stripe on Left
            drawContext.method_25294(x, y, x + 2, y + height, accentColor | 0xFF000000);

            // Text
            drawContext.method_51433(client.field_1772, title, x + 8, y + 4, accentColor | 0xFF000000, false);
            // OR with 0xFF000000 on the accent uses forces full alpha, so callers can pass plain
            // RGB.
            drawContext.method_51433(client.field_1772, message, x + 8, y + 16, 0xFFCCCCCC, false);
        });
    }
}
