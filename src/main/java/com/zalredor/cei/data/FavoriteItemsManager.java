/*
 * Reads the whole favorites file as untrimmed lines on load, and isFavorite checks an item's
 * toString for an exact match among them; before load, or after a failed read, the list is empty.
 */
package com.zalredor.cei.data;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;

/** Favorite item ids, one a line in config/cei_favorites.txt; a missing file means none. */
public class FavoriteItemsManager {
    private static final FavoriteItemsManager INSTANCE = new FavoriteItemsManager();
    private List<String> favorites = List.of();

    public static FavoriteItemsManager getInstance() { return INSTANCE; }

    public boolean isFavorite(Item item) { return favorites.contains(item.toString()); }

    public void load() {
        try {
            favorites = Files.readAllLines(Minecraft.getInstance().gameDirectory.toPath().resolve("config/cei_favorites.txt"));
        } catch (IOException e) {
            favorites = List.of();
        }
    }
}
