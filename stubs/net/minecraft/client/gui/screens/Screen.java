package net.minecraft.client.gui.screens;

import net.minecraft.class_310;
import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for the game's screen; Escape closes it. */
public class Screen {
    public int field_22789, field_22790;
    protected class_310 f_96541_;

    public void method_25423(class_310 client, int width, int height) {
        f_96541_ = client;
        field_22789 = width;
        field_22790 = height;
        init();
    }

    protected void init() {}
    public void method_25394(GuiGraphics g, int x, int y, float delta) { m_88315_(g, x, y, delta); }
    public void m_88315_(GuiGraphics g, int x, int y, float delta) {}
    public void m_280273_(GuiGraphics g) { g.fill(0, 0, field_22789, field_22790); }
    public boolean m_6050_(double x, double y, double amount) { return false; }
    public boolean m_6375_(double x, double y, int button) { return false; }
    public boolean m_5534_(char chr, int mods) { return false; }

    /**
     * The game's Screen also moves focus on Tab; this one only closes on Escape.
     */
    public boolean m_7933_(int key, int scan, int mods) {
        if (key == 256) f_96541_.setScreen(null);
        return key == 256;
    }
}
