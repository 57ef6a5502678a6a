package com.drabeto.autofishing.fishing;

import java.util.concurrent.ThreadLocalRandom;

public class DelayGenerator {

    private DelayGenerator() {}

    /**
     * Returns 1 or 2; the upper bound is exclusive.
     */
    public static int reactionDelay() {

        return ThreadLocalRandom.current()
                .nextInt(1, 3);
    }

    /**
     * Returns 3, 4 or 5.
     */
    public static int recastDelay() {

        return ThreadLocalRandom.current()
                .nextInt(3, 6);
    }
}
