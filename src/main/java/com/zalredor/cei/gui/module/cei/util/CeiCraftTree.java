package com.zalredor.cei.gui.module.cei.util;

import java.util.*;

/** The crafting trees of items, cached per world. */
public final class CeiCraftTree {
    private static final Map<Object, Object> CACHE = new HashMap<>();

    /**
     * Emptied on JOIN and DISCONNECT, so a new world starts with no trees.
     */
    public static void invalidate() { CACHE.clear(); }
}
