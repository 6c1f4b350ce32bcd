package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game's inventory screen: its box in the middle. */
public class InventoryScreen extends Screen {
    public InventoryScreen(LocalPlayer player) {}

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        context.fill(field_22789 / 2 - 88, field_22790 / 2 - 83, field_22789 / 2 + 88, field_22790 / 2 + 83, 0xFFC6C6C6);
    }
}
