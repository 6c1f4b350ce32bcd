package com.zalredor.cei.gui.module.cei.util;

import java.util.*;

/** Items by tag, cached per world. */
public final class CeiTagIndex {
    private static final Map<Object, Object> CACHE = new HashMap<>();

    /**
     * Emptied on JOIN and DISCONNECT, so a new world starts with no tag entries.
     */
    public static void invalidate() { CACHE.clear(); }
}
