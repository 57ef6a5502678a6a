/*
 * Keeps a single Config in a static field, loaded lazily from JSON in the loader's config
 * directory and written back by save. Callers change the object that getConfig returns in place
 * and then call save. A missing, empty or unparsable file gives a new Config, and read and write
 * errors are logged rather than thrown.
 */
package com.drabeto.autofishing.gui;

import com.drabeto.autofishing.AutoFishingVertex;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one Config, loaded from config/autofishingvertex.json on first use. A missing or
 * unreadable file gives the defaults.
 */
public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("autofishingvertex.json");

    /**
     * Null until the first getConfig call; clearing it makes the next call read the file again.
     */
    private static Config config;

    public static Config getConfig() {
        if (config == null) {
            config = load();
        }
        return config;
    }

    private static Config load() {
        if (!Files.exists(FILE)) {
            return new Config();
        }

        try (Reader reader = Files.newBufferedReader(FILE)) {
            Config loaded = GSON.fromJson(reader, Config.class);
            // An empty file reads as null.
            return loaded != null ? loaded : new Config();
        } catch (IOException | JsonParseException e) {
            AutoFishingVertex.LOGGER.warn("Could not read {}, using the defaults: {}", FILE, e.toString());
            return new Config();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            // This goes through getConfig, so a save before any load first reads the file and then
            // writes it back pretty-printed.
            Files.writeString(FILE, GSON.toJson(getConfig()));
        } catch (IOException e) {
            AutoFishingVertex.LOGGER.error("Could not save " + FILE, e);
        }
    }
}
