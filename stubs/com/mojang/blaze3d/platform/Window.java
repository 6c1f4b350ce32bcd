package com.mojang.blaze3d.platform;

import net.minecraft.class_1041;

/** Stand-in for the game's window. */
public class Window extends class_1041 {
    public int m_85445_() { return method_4486(); }
    public int m_85446_() { return method_4502(); }
}
