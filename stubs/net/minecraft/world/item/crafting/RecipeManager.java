package net.minecraft.world.item.crafting;

import java.util.List;

/** Stand-in for the game's recipe manager. */
public record RecipeManager(List<RecipeHolder<?>> getRecipes) {}
