package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game's inventory screen. */
public class InventoryScreen extends Screen {
    public InventoryScreen(LocalPlayer player) {}
}
