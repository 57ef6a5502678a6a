package com.drabeto.autofishing;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoFishingVertex implements ModInitializer {

    public static final String MOD_ID = "autofishingvertex";

    /**
     * Shared logger; the client initializer logs through it too.
     */
    public static final Logger LOGGER =
            LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

        LOGGER.info("=================================");
        LOGGER.info("Auto Fishing Vertex initializing...");
        LOGGER.info("Version: 1.0.1");
        LOGGER.info("Developer: Example Studio");
        LOGGER.info("=================================");
    }

    /**
     * Every id built here uses MOD_ID as its first argument, so renaming MOD_ID changes every id
     * this mod creates.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

}
