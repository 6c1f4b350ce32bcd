package net.minecraft.world.item.crafting;

/** Stand-in for the game's recipe holder. */
public record RecipeHolder<T extends Recipe>(T value) {}
