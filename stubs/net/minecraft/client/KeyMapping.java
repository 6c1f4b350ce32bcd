package net.minecraft.client;

/** Stand-in for the game's key binding. */
public record KeyMapping(int key) {
    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == key; }
}
