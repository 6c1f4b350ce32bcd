package net.minecraft.world.item.crafting.display;

import java.util.List;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's slot display. */
public record SlotDisplay(List<ItemStack> stacks) {
    /**
     * Ignores the context, unlike the game, which resolves with it.
     */
    public List<ItemStack> resolveForStacks(ContextMap context) { return stacks; }
    public ItemStack resolveForFirstStack(ContextMap context) { return stacks.isEmpty() ? ItemStack.EMPTY : stacks.get(0); }
}
