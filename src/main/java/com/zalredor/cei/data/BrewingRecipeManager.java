/*
 * One process-wide instance owns a HashMap cache that clearCache empties; the instance itself is
 * never replaced.
 */
package com.zalredor.cei.data;

import java.util.*;

/** The brewing recipes, cached per world. */
public class BrewingRecipeManager {
    private static final BrewingRecipeManager INSTANCE = new BrewingRecipeManager();
    private final Map<Object, Object> cache = new HashMap<>();

    public static BrewingRecipeManager getInstance() { return INSTANCE; }

    public void clearCache() { cache.clear(); }
}
