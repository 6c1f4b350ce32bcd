package net.fabricmc.fabric.api.event;

import java.util.*;

/** Stand-in for Fabric's event; the host calls its listeners. */
public class Event<T> {
    /**
     * Fabric's Event calls listeners through invoker(); here callers walk this list.
     */
    public final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }
}
