package net.minecraft.client;

/** Stand-in for the game's options. */
public class Options {
    public final KeyMapping f_92092_ = new KeyMapping(69);
    public String languageCode = "en_us";
}
