package net.minecraft.client.player;

import net.minecraft.world.level.Level;

/** Stand-in for the game's player: the level it is in. */
public record LocalPlayer(Level m_9236_) {}
