package net.minecraft.core;

import java.util.Set;
import net.minecraft.world.item.Item;

/** Stand-in for the game's registries: the items, in registration order. */
public record RegistryAccess(Set<Item> items) {}
