package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game's inventory screen. */
public class InventoryScreen extends Screen {
    public InventoryScreen(LocalPlayer player) {}

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        context.drawString(f_96541_.f_91062_, "Inventory", field_22789 / 2 - 80, field_22790 / 2 - 77, 0);
    }
}
