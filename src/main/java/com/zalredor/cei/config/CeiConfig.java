/*
 * Keeps one shared Properties set that load refills from config/cei.properties under the game
 * directory; getRecipesPerFrame reads it on every call and falls back to 50 when the key is
 * absent.
 */
package com.zalredor.cei.config;

import java.io.*;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/** User settings from config/cei.properties in the game directory. */
public class CeiConfig {
    private static final CeiConfig INSTANCE = new CeiConfig();
    private final Properties props = new Properties();

    public static CeiConfig getInstance() { return INSTANCE; }

    /**
     * A value that is not an integer throws NumberFormatException here, on each read, not in load.
     */
    public int getRecipesPerFrame() { return Integer.parseInt(props.getProperty("recipesPerFrame", "50")); }

    public void load() {
        props.clear();
        try (FileReader in = new FileReader(new File(Minecraft.getInstance().gameDirectory, "config/cei.properties"))) {
            props.load(in);
        } catch (IOException e) {
            // A missing file keeps the defaults.
        }
    }
}
