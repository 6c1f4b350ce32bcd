package net.minecraft.world.item.crafting.display;

/** Stand-in for the game's recipe display. */
public interface RecipeDisplay {
    SlotDisplay result();
    SlotDisplay craftingStation();
}
