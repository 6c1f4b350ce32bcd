package net.minecraft;

/** Stand-in for the game's window; each is a Window. */
public class class_1041 {
    public int width = 480, height = 270;

    public int method_4486() { return width; }
    public int method_4502() { return height; }
}
