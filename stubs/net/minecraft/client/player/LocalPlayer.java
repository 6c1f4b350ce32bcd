package net.minecraft.client.player;

import net.minecraft.world.level.Level;

/** Stand-in for the game's player. */
public record LocalPlayer(Level m_9236_) {}
