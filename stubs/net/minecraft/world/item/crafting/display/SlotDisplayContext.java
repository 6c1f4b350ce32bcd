package net.minecraft.world.item.crafting.display;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.level.Level;

/** Stand-in for the game's slot display context. */
public interface SlotDisplayContext {
    /**
     * Empty map here, unlike the game.
     */
    static ContextMap fromLevel(Level level) { return new ContextMap(); }
}
