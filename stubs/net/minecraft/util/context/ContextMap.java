package net.minecraft.util.context;

/** Stand-in for the game's context map. */
public class ContextMap {}
