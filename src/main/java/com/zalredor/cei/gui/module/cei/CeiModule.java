/*
 * Draws an item panel at the screen's right edge and answers scroll, click, typing and key input
 * for it. The item list is built lazily on the first render, held statically for every instance
 * until invalidateItemCache, and refiltered by the search on each render and click, so a click
 * indexes the same list that was drawn. Left-click opens the item's info screen; right-click pins
 * it.
 */
package com.zalredor.cei.gui.module.cei;

import com.zalredor.cei.data.*;
import com.zalredor.cei.gui.screen.CeiItemInfoScreen;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeManager;

/** The item panel beside the inventory: a search over the game's items, favorites first. */
public class CeiModule {
    private static final int WIDTH = 94, SLOT = 18, COLUMNS = 5, TOP = 14;
    /**
     * Shared by all instances; null means not built yet, and matching then yields an empty list.
     */
    private static List<ItemStack> itemCache;
    private final PanelRenderer panelRenderer = new PanelRenderer();
    private String search;
    /**
     * First visible row; scrolling floors it at 0 with no upper bound, and every change to the
     * search resets it.
     */
    private int scrollRow;

    public static void invalidateItemCache() { itemCache = null; }

    public void init() { search = ""; }

    public PanelRenderer getPanelRenderer() { return panelRenderer; }

    public void render(GuiGraphics context, int mouseX, int mouseY, int screenWidth, int screenHeight, Font font,
                       RecipeManager recipes, RegistryAccess registries) {
        if (itemCache == null) {
            // A stable sort: favorites first, then the registry's order.
            itemCache = registries.items().stream().sorted(Comparator.comparing(item -> !FavoriteItemsManager.getInstance().isFavorite(item)))
                    .map(item -> new ItemStack(item, 1)).toList();
        }
        panelRenderer.frames++;
        int x = panelX(screenWidth, panelRenderer.getAnimationSlideOffset());
        context.fill(x, 0, screenWidth, screenHeight);
        context.drawString(font, "Search: " + search, x + 2, 3);
        List<ItemStack> items = matching();
        // Stops at the first row that would pass screenHeight: on a 270-high screen 14 + 18 * (row
        // + 1) <= 270 holds for rows 0 to 13, so 14 rows show.
        for (int i = scrollRow * COLUMNS; i < items.size() && TOP + (i / COLUMNS - scrollRow + 1) * SLOT <= screenHeight; i++) {
            context.renderItem(items.get(i), x + 2 + i % COLUMNS * SLOT, TOP + (i / COLUMNS - scrollRow) * SLOT);
        }
    }

    public boolean handleMouseScroll(double mouseX, double mouseY, double amount, int screenWidth, int screenHeight,
                                     Font font, float slideOffset) {
        if (mouseX < panelX(screenWidth, slideOffset)) return false;
        // Moves one row per event whatever the amount; a positive amount scrolls back toward row
        // 0.
        scrollRow = Math.max(0, scrollRow - (int) Math.signum(amount));
        return true;
    }

    public boolean handleMouseClick(double mouseX, double mouseY, int button, int screenWidth, int screenHeight, Font font) {
        int x = panelX(screenWidth, panelRenderer.getAnimationSlideOffset());
        if (mouseX < x) return false;
        // With the panel fully in on a 480-wide screen x is 386, so a click at 390,16 gives column
        // (390 - 386 - 2) / 18 = 0, row 0 and index scrollRow * 5.
        int column = (int) (mouseX - x - 2) / SLOT, index = (scrollRow + (int) (mouseY - TOP) / SLOT) * COLUMNS + column;
        List<ItemStack> items = matching();
        // Misses inside the panel still return true, so they never reach the screen beneath.
        if (mouseY < TOP || column >= COLUMNS || index >= items.size()) return true;
        Minecraft mc = Minecraft.getInstance();
        if (button == 0) mc.setScreen(new CeiItemInfoScreen(mc.field_1755, items.get(index), true));
        if (button == 1) PinnedRecipeManager.getInstance().pin(items.get(index));
        return true;
    }

    public boolean handleCharTyped(char chr, int modifiers) {
        search += chr;
        scrollRow = 0;
        return true;
    }

    /** Backspace deletes; while the search holds text it takes every key but Escape (256). */
    public boolean handleKeyPress(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 259 && !search.isEmpty()) {
            search = search.substring(0, search.length() - 1);
            scrollRow = 0;
            return true;
        }
        return !search.isEmpty() && keyCode != 256;
    }

    private List<ItemStack> matching() {
        return itemCache == null ? List.of() : itemCache.stream().filter(stack -> stack.getItem().toString().contains(search)).toList();
    }

    private static int panelX(int screenWidth, float slideOffset) { return screenWidth - WIDTH + (int) slideOffset; }

    /** Slides the panel in from the right edge over its first four frames. */
    public static class PanelRenderer {
        private int frames;

        /**
         * Gives 70.5, 47 and 23.5 for frames 1 to 3 and 0 from frame 4 on; render counts a frame
         * before reading this, so render never draws the panel at 94.
         */
        public float getAnimationSlideOffset() { return WIDTH * Math.max(0, 4 - frames) / 4f; }
    }
}
