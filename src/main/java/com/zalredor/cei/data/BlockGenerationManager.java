/*
 * A single shared instance holds a HashMap cache; clearCache empties it in place, so every holder
 * of the instance sees it cleared.
 */
package com.zalredor.cei.data;

import java.util.*;

/** Where each block generates, cached per world. */
public class BlockGenerationManager {
    private static final BlockGenerationManager INSTANCE = new BlockGenerationManager();
    private final Map<Object, Object> cache = new HashMap<>();

    public static BlockGenerationManager getInstance() { return INSTANCE; }

    public void clearCache() { cache.clear(); }
}
