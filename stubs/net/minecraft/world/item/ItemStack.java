package net.minecraft.world.item;

import net.minecraft.class_1799;

/** Stand-in for the game's item stack. */
public class ItemStack extends class_1799 {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public ItemStack(Item item, int count) { super(item, count); }
}
