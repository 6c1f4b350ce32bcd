package com.zalredor.cei;

import com.zalredor.cei.config.CeiConfig;
import com.zalredor.cei.gui.module.cei.recipe.CeiRecipeIndex;

/** Builds the recipe index a batch a step, so that no frame stalls on it. */
public final class CeiWarmup {
    /**
     * Drops the index and its progress, so warmup restarts from the first recipe.
     */
    public static void reset() { CeiRecipeIndex.invalidate(); }

    public static void onClientFrame() { advanceForPinned(); }

    /**
     * Indexes up to recipesPerFrame more recipes and returns true once all are indexed.
     */
    public static boolean advanceForPinned() { return CeiRecipeIndex.advance(CeiConfig.getInstance().getRecipesPerFrame()); }
}
