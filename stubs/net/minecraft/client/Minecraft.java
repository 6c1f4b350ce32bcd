package net.minecraft.client;

import java.io.File;
import net.minecraft.class_310;

/** Stand-in for the game's client. */
public class Minecraft extends class_310 {
    private static Minecraft instance;

    public Minecraft(File gameDirectory) {
        super(gameDirectory);
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
}
