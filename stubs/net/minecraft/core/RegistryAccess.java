package net.minecraft.core;

import java.util.Set;
import net.minecraft.world.item.Item;

/** Stand-in for the game's registries: its items. */
public record RegistryAccess(Set<Item> items) {}
