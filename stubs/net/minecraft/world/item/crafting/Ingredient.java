package net.minecraft.world.item.crafting;

import net.minecraft.world.item.crafting.display.SlotDisplay;

/** Stand-in for the game's ingredient. */
public record Ingredient(SlotDisplay display) {}
