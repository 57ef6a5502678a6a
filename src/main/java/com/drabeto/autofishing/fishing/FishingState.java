package com.drabeto.autofishing.fishing;

/**
 * The cycle always runs in this order and returns to WAITING_FOR_BITE after a recast.
 */
public enum FishingState {
    WAITING_FOR_BITE,
    REELING,
    WAITING_TO_RECAST;
}
