package com.drabeto.autofishing.util;

import net.minecraft.class_3532;

public final class AnimationUtil {

    private AnimationUtil() {}

    /**
     * Linearly interpolates between a start and end value.
     * This version uses Minecraft's numerical helper.
     * @param current The current value.
     * @param target The target value.
     * @param delta The interpolation factor (0.0 to 1.0).
     * @return The interpolated value.
     */
    public static float lerp(float current, float target, float delta) {
        // The helper takes delta first, then the start and end values.
        return class_3532.method_16439(delta, current, target);
    }

    /**
     * Linearly interpolates between two ARGB colors.
     * @param currentColor The current color.
     * @param targetColor The target color.
     * @param delta The interpolation factor.
     * @return The interpolated color.
     */
    public static int lerpColor(int currentColor, int targetColor, float delta) {
        int currentA = (currentColor >> 24) & 0xff;
        int currentR = (currentColor >> 16) & 0xff;
        int currentG = (currentColor >> 8) & 0xff;
        int currentB = currentColor & 0xff;

        int targetA = (targetColor >> 24) & 0xff;
        int targetR = (targetColor >> 16) & 0xff;
        int targetG = (targetColor >> 8) & 0xff;
        int targetB = targetColor & 0xff;

        // Casting truncates, so a channel can stop short of its target. Going from 48 to 69 at
        // delta 0.99 gives 48 + 20.79, which truncates to 68.
        int newA = (int)(currentA + (targetA - currentA) * delta);
        int newR = (int)(currentR + (targetR - currentR) * delta);
        int newG = (int)(currentG + (targetG - currentG) * delta);
        int newB = (int)(currentB + (targetB - currentB) * delta);

        // Channels are not masked, so a delta outside 0 to 1 can push a channel past 255 and spill
        // into its neighbour.
        return (newA << 24) | (newR << 16) | (newG << 8) | newB;
    }
}
