package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.crafting.display.RecipeDisplay;

/** Stand-in for the game's recipe. */
public interface Recipe {
    List<RecipeDisplay> display();
}
