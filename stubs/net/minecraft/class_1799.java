package net.minecraft;

import net.minecraft.world.item.Item;

/** Stand-in for the game's item stack; each one is an ItemStack. */
public class class_1799 {
    private final Item item;
    private final int count;

    protected class_1799(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean isEmpty() { return method_7960(); }

    @Override
    public String toString() { return item + " x" + count; }
}
