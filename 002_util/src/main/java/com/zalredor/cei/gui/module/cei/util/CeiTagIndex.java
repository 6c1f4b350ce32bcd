package com.zalredor.cei.gui.module.cei.util;

import java.util.*;

/** Items by tag, cached for the current world. */
public final class CeiTagIndex {
    private static final Map<Object, Object> CACHE = new HashMap<>();

    private CeiTagIndex() {}

    public static void invalidate() { CACHE.clear(); }
}
