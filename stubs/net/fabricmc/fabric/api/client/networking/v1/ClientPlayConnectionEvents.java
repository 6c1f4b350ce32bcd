package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric's connection events. */
public interface ClientPlayConnectionEvents {
    Event<Join> JOIN = new Event<>();
    Event<Disconnect> DISCONNECT = new Event<>();

    /**
     * Fabric types these parameters as handler, sender and client; here all are Object.
     */
    interface Join { void onPlayReady(Object handler, Object sender, Object client); }
    interface Disconnect { void onPlayDisconnect(Object handler, Object client); }
}
