/*
 * Files the level's recipes under each item they output, count recipes per advance call, resuming
 * from a saved position and returning true once it reaches the end. State is static and shared;
 * recipesFor gives an empty list for items not yet reached, and invalidate clears the map and
 * position so the next advance fetches the list again.
 */
package com.zalredor.cei.gui.module.cei.recipe;

import com.zalredor.cei.gui.module.cei.util.CeiRecipeShape;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeHolder;

/** Item -> the recipes that make it, built a batch at a time from the level's recipes. */
public final class CeiRecipeIndex {
    private static final Map<Item, List<RecipeHolder<?>>> BY_OUTPUT = new HashMap<>();
    private static List<RecipeHolder<?>> pending;
    private static int done;

    public static boolean advance(int count) {
        // Needs a loaded level on the first call and on the first call after invalidate; later
        // calls reuse the captured list.
        if (pending == null) pending = Minecraft.getInstance().level.m_7465_().getRecipes();
        // A count of zero or less files nothing but still reports whether the walk is done; an
        // empty list reports true at once.
        for (; count > 0 && done < pending.size(); count--, done++) {
            for (ItemStack output : CeiRecipeShape.outputsOf(pending.get(done))) {
                BY_OUTPUT.computeIfAbsent(output.getItem(), item -> new ArrayList<>()).add(pending.get(done));
            }
        }
        return done == pending.size();
    }

    public static List<RecipeHolder<?>> recipesFor(Item item) { return BY_OUTPUT.getOrDefault(item, List.of()); }

    public static int pendingDone() { return done; }

    public static int pendingTotal() { return pending == null ? 0 : pending.size(); }

    public static void invalidate() {
        BY_OUTPUT.clear();
        pending = null;
        done = 0;
    }
}
