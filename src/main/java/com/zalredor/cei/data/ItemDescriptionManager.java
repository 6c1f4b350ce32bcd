/*
 * Parses one JSON object of string keys and texts for the languageCode of
 * Minecraft.getInstance().f_91066_, replacing the whole map on each load; getDescription looks an
 * item up by its toString and gives null when there is no entry.
 */
package com.zalredor.cei.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;

/** Item descriptions of the current language, from assets/cei/descriptions/<language>.json. */
public class ItemDescriptionManager {
    private static final ItemDescriptionManager INSTANCE = new ItemDescriptionManager();
    private Map<String, String> descriptions = Map.of();

    public static ItemDescriptionManager getInstance() { return INSTANCE; }

    public String getDescription(Item item) { return descriptions.get(item.toString()); }

    public void loadCurrentLanguageDescriptions() {
        try (InputStream in = getClass().getResourceAsStream("/assets/cei/descriptions/" + Minecraft.getInstance().f_91066_.languageCode + ".json")) {
            // A language with no file has no descriptions.
            descriptions = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            // A failed read drops all descriptions instead of keeping the previous language's.
            descriptions = Map.of();
        }
    }
}
