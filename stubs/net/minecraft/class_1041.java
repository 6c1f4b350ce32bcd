package net.minecraft;

/** Stand-in for the game's window, intermediary name: its scaled size. */
public class class_1041 {
    public int guiScaledWidth = 480, guiScaledHeight = 270;

    public int method_4486() { return guiScaledWidth; }

    public int method_4502() { return guiScaledHeight; }
}
