package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Stand-in for Fabric's client tick event. */
public interface ClientTickEvents {
    /**
     * Fabric creates this through EventFactory and calls it via invoker(); here it is a plain list
     * Main walks.
     */
    Event<EndTick> END_CLIENT_TICK = new Event<>();

    interface EndTick { void onEndTick(class_310 client); }
}
