package net.minecraft.world.item.crafting.display;

import java.util.List;

/** Stand-in for the game's shapeless crafting display. */
public record ShapelessCraftingRecipeDisplay(List<SlotDisplay> ingredients, SlotDisplay result, SlotDisplay craftingStation)
        implements RecipeDisplay {}
