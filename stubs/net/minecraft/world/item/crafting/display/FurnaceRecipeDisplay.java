package net.minecraft.world.item.crafting.display;

/** Stand-in for the game's furnace display. */
public record FurnaceRecipeDisplay(SlotDisplay ingredient, SlotDisplay result, SlotDisplay craftingStation)
        implements RecipeDisplay {}
