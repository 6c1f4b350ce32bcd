package net.minecraft;

import com.mojang.blaze3d.platform.Window;
import java.io.File;
import net.minecraft.client.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/** Stand-in for the game's client; its one object is a Minecraft. */
public class class_310 {
    public final File gameDirectory;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    private final Window window = new Window();
    public Screen field_1755;
    public Level level;
    public LocalPlayer f_91074_;

    protected class_310(File gameDirectory) { this.gameDirectory = gameDirectory; }
    public static class_310 method_1551() { return Minecraft.getInstance(); }
    public Window m_91268_() { return window; }
    public class_1041 method_22683() { return window; }

    /**
     * Unlike the game's, this never calls the old screen's removed() or turns null into the title
     * screen.
     */
    public void setScreen(Screen screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }
}
