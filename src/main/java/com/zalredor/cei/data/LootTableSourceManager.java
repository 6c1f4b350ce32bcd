package com.zalredor.cei.data;

import java.util.*;

/** The loot tables that drop each item, cached per world. */
public class LootTableSourceManager {
    private static final LootTableSourceManager INSTANCE = new LootTableSourceManager();
    private final Map<Object, Object> cache = new HashMap<>();

    public static LootTableSourceManager getInstance() { return INSTANCE; }

    /**
     * Emptied on JOIN and DISCONNECT, so each world starts without loot-table entries.
     */
    public void clearCache() { cache.clear(); }
}
