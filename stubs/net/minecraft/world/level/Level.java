package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;

/** Stand-in for the game's level. */
public record Level(RecipeManager m_7465_, RegistryAccess m_9598_) {}
