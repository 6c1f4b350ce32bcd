package com.zalredor.cei.gui.module.cei.util;

import java.util.*;

/** The crafting trees of items, cached for the current world. */
public final class CeiCraftTree {
    private static final Map<Object, Object> CACHE = new HashMap<>();

    private CeiCraftTree() {}

    public static void invalidate() { CACHE.clear(); }
}
