package com.zalredor.cei.gui.module.cei.util;

import com.zalredor.cei.gui.screen.CeiItemInfoScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

/**
 * Utilitaires de lecture ("shape") d'un {@code RecipeHolder} pour les modules CEI
 * (resultats et ingredients resolus via le {@code SlotDisplayContext} du niveau client).
 */
public final class CeiRecipeShape {

    private CeiRecipeShape() {}

    /** Premier resultat de la recette, ou {@link ItemStack#EMPTY} si introuvable. */
    public static ItemStack outputOf(RecipeHolder<?> holder) {
        List<ItemStack> outs = outputsOf(holder);
        // With several results, only the first after deduplication is returned, display results
        // ahead of custom ones.
        return outs.isEmpty() ? ItemStack.EMPTY : outs.get(0);
    }

    /**
     * Tous les resultats DISTINCTS de la recette (une entree par {@link RecipeDisplay} et une par rendu
     * custom), dans l'ordre. Distinction par {@link Item}. Liste vide en cas d'erreur.
     */
    public static List<ItemStack> outputsOf(RecipeHolder<?> holder) {
        if (holder == null) return List.of();
        List<ItemStack> out = new ArrayList<>();
        try {
            Minecraft mc = Minecraft.getInstance();
            // No client level means no SlotDisplayContext can be built; this returns empty instead
            // of resolving against null.
            if (mc == null || mc.level == null) return List.of();
            ContextMap ctx = SlotDisplayContext.fromLevel(mc.level);
            for (RecipeDisplay disp : holder.value().display()) {
                ItemStack r = disp.result().resolveForFirstStack(ctx);
                if (r != null && !r.isEmpty()) out.add(r);
            }
            for (ItemStack r : CeiItemInfoScreen.extractCustomOutputs(holder.value(), ctx)) {
                if (r != null && !r.isEmpty()) out.add(r);
            }
        } catch (Exception | LinkageError ignored) {
            // Any failure, including a missing class or method at link time, drops everything
            // collected so far; callers get an empty list, never a partial one.
            return List.of();
        }
        // Deduplication runs after both passes, so a custom output whose Item already came from a
        // display is dropped, and the first stack seen for each Item wins.
        return parObjet(out);
    }

    /** Deduplique par {@link Item} en preservant l'ordre. */
    private static List<ItemStack> parObjet(List<ItemStack> brut) {
        List<ItemStack> out = new ArrayList<>();
        Set<Object> vus = new HashSet<>();
        for (ItemStack s : brut) {
            if (s == null || s.isEmpty()) continue;
            // Set.add returns false for an Item already seen, so only its first stack is kept,
            // whatever its count or components.
            if (vus.add(s.getItem())) out.add(s);
        }
        return out;
    }

    /**
     * Ingredients (premier stack de chaque slot) du premier display dont le resultat est
     * {@code targetItem}. Sinon, repli sur {@link #inputsOf}.
     */
    public static List<ItemStack> inputsFor(RecipeHolder<?> holder, Item targetItem) {
        // A null target cannot match any result, so the method falls back to the first usable
        // display, whichever its result.
        if (holder == null || targetItem == null) return inputsOf(holder);
        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc == null || mc.level == null) return inputsOf(holder);
            ContextMap ctx = SlotDisplayContext.fromLevel(mc.level);
            for (RecipeDisplay disp : holder.value().display()) {
                ItemStack r = disp.result().resolveForFirstStack(ctx);
                if (r == null || r.isEmpty() || r.getItem() != targetItem) continue;
                List<ItemStack> out = new ArrayList<>();
                for (SlotDisplay slot : CeiItemInfoScreen.getRecipeIngredients(disp)) {
                    if (slot == null) continue;
                    Iterator<ItemStack> it = slot.resolveForStacks(ctx).iterator();
                    if (it.hasNext()) {
                        ItemStack first = it.next();
                        if (first != null && !first.isEmpty()) out.add(first);
                    }
                }
                // A matching display with no usable ingredient does not end the search; the next
                // display with the same result is tried.
                if (!out.isEmpty()) return out;
            }
        } catch (Exception | LinkageError ignored) {
            // fall back below
        }
        // Reached when no display matches targetItem, none of them has usable slots, or resolving
        // threw.
        return inputsOf(holder);
    }

    /** Plafond de membres par groupe de slot (ex: tag tres gros). */
    private static final int MAX_MEMBRES = 64;

    /**
     * TOUS les membres de CHAQUE slot, un groupe par slot d'ingredient, dans l'ordre, pour le premier
     * display qui en fournit. A defaut, un groupe par entree de {@link #inputsOf}.
     */
    public static List<List<ItemStack>> inputSlotsOf(RecipeHolder<?> holder) {
        if (holder == null) return List.of();
        List<List<ItemStack>> out = new ArrayList<>();
        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc == null || mc.level == null) return List.of();
            ContextMap ctx = SlotDisplayContext.fromLevel(mc.level);
            for (RecipeDisplay disp : holder.value().display()) {
                for (SlotDisplay slot : CeiItemInfoScreen.getRecipeIngredients(disp)) {
                    if (slot == null) continue;
                    List<ItemStack> membres = new ArrayList<>();
                    for (ItemStack m : slot.resolveForStacks(ctx)) {
                        if (m == null || m.isEmpty()) continue;
                        membres.add(m);
                        // Caps each group at MAX_MEMBRES, so a slot backed by a large tag yields
                        // at most 64 entries, in resolve order.
                        if (membres.size() >= MAX_MEMBRES) break;
                    }
                    // Slots that resolve to nothing are skipped instead of producing an empty
                    // group, so group indices need not match slot positions.
                    if (!membres.isEmpty()) out.add(membres);
                }
                // Only the first display that yields at least one non-empty group is used; later
                // displays are ignored even if they list other slots.
                if (!out.isEmpty()) break;
            }
        } catch (Exception | LinkageError ignored) {
            // keep what was collected
        }
        // Repli (recette custom sans slots exploitables) : un groupe par entree brute.
        if (out.isEmpty()) {
            for (ItemStack s : inputsOf(holder)) {
                if (s != null && !s.isEmpty()) out.add(List.of(s));
            }
        }
        return out;
    }

    /**
     * Premier stack de chaque slot d'ingredient, pour le premier display qui en fournit. Si aucun
     * ingredient de slot n'est exploitable, bascule sur {@link CeiItemInfoScreen#extractCustomInputs}.
     */
    public static List<ItemStack> inputsOf(RecipeHolder<?> holder) {
        if (holder == null) return List.of();
        List<ItemStack> out = new ArrayList<>();
        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc == null || mc.level == null) return List.of();
            ContextMap ctx = SlotDisplayContext.fromLevel(mc.level);
            for (RecipeDisplay disp : holder.value().display()) {
                for (SlotDisplay slot : CeiItemInfoScreen.getRecipeIngredients(disp)) {
                    if (slot == null) continue;
                    // Premier stack seulement (1/slot), ignore s'il est vide.
                    Iterator<ItemStack> it = slot.resolveForStacks(ctx).iterator();
                    if (it.hasNext()) {
                        ItemStack first = it.next();
                        if (first != null && !first.isEmpty()) out.add(first);
                    }
                }
                // Stops at the first display that gave at least one ingredient; an empty slot is
                // skipped, so indices may not match the grid.
                if (!out.isEmpty()) break; // premier display exploitable seulement
            }
        } catch (Exception | LinkageError ignored) {
            // keep what was collected
        }
        // Custom inputs are consulted only when no display slot produced anything.
        if (!out.isEmpty()) return out;
        // Repli : aucun ingredient "slot" exploitable, on bascule sur les customInputs.
        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc == null || mc.level == null) return List.of();
            ContextMap ctx = SlotDisplayContext.fromLevel(mc.level);
            for (ItemStack s : CeiItemInfoScreen.extractCustomInputs(holder.value(), ctx)) {
                if (s != null && !s.isEmpty()) out.add(s);
            }
        } catch (Exception | LinkageError ignored) {
            // Unlike the slot pass above, a failure here discards partial custom inputs and
            // returns an empty list.
            return List.of();
        }
        return out;
    }
}
