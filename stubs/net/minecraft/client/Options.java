package net.minecraft.client;

/** Stand-in for the game's options. */
public class Options {
    public String languageCode = "en_us";
}
