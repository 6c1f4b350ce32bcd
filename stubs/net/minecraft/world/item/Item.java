package net.minecraft.world.item;

/** Stand-in for the game's item. */
public record Item(String id) {
    @Override
    public String toString() { return id; }
}
