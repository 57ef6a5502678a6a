package com.drabeto.autofishing.gui;

public class Config {
    /**
     * Times are in ms. The defaults must match the binding defaults in AutoFishingScreen.
     */
    public int reactionMin = 80, reactionMax = 180, recastMin = 120, recastMax = 250, minimumDurability = 10;
    public boolean teleportProtection = true;
    public boolean hotbarProtection = true;
    public boolean durabilityProtection = true;
    public boolean stopOnInventory = true;
    public boolean stopOnPause = true;
}
