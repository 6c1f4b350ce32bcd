/*
 * Draws a 200 by 90 card centred on the screen, or moved by its pinned card's offsets when not
 * opened from the panel, showing the stack, its description and one row per recipe CeiRecipeIndex
 * holds for the item. The static helpers read slots from the two display kinds they know and, by
 * reflection, a custom recipe's inputs and outputs from its declared fields.
 */
package com.zalredor.cei.gui.screen;

import com.zalredor.cei.data.*;
import com.zalredor.cei.data.PinnedRecipeManager.PinnedCard;
import com.zalredor.cei.gui.module.cei.recipe.CeiRecipeIndex;
import com.zalredor.cei.gui.module.cei.util.CeiRecipeShape;

import java.lang.reflect.Field;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.crafting.display.*;

/** An item, its description and recipes: opened from the panel, or a pinned HUD card. */
public class CeiItemInfoScreen extends Screen {
    /**
     * Keyed by display class, so every display of one class reuses the icon resolved for the first
     * such display drawn.
     */
    private static final Map<Class<?>, ItemStack> MACHINE_ICONS = new HashMap<>();
    private final class_1799 stack;
    private final boolean fromPanel;
    private int left, top;

    public CeiItemInfoScreen(Screen parent, class_1799 stack, boolean fromPanel) {
        this.stack = stack;
        this.fromPanel = fromPanel;
    }

    public static void clearMachineIconCache() { MACHINE_ICONS.clear(); }

    @Override
    protected void init() {
        // On a 480 by 270 screen this puts the card at (480 - 200) / 2, (270 - 90) / 2 = 140,90.
        left = (field_22789 - PinnedCard.WIDTH) / 2;
        top = (field_22790 - PinnedCard.HEIGHT) / 2;
        // A HUD card sits where its placeholder did.
        for (PinnedCard card : PinnedRecipeManager.getInstance().getPinnedCards()) {
            // Compares by identity, so only the very stack object that was pinned finds its card;
            // the second pinned card moves down 90, to 140,180.
            if (!fromPanel && card.getTargetStack() == stack) {
                left += (int) card.getxOffset();
                top += (int) card.getyOffset();
                break;
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        if (fromPanel) m_280273_(context);
        context.fill(left, top, left + PinnedCard.WIDTH, top + PinnedCard.HEIGHT);
        context.renderItem(stack, left + 4, top + 4);
        String description = ItemDescriptionManager.getInstance().getDescription(stack.getItem());
        if (description != null) context.drawString(f_96541_.f_91062_, description, left + 24, top + 8);
        ContextMap ctx = SlotDisplayContext.fromLevel(f_96541_.level);
        int y = top + 24;
        for (RecipeHolder<?> holder : CeiRecipeIndex.recipesFor(stack.getItem())) {
            for (RecipeDisplay display : holder.value().display()) {
                // The break keeps only the first display's icon for each recipe; a recipe with no
                // displays draws no icon.
                context.renderItem(MACHINE_ICONS.computeIfAbsent(display.getClass(),
                        kind -> display.craftingStation().resolveForFirstStack(ctx)), left + 4, y);
                break;
            }
            int x = left + 24;
            // Inputs run right from left + 24 in 18-pixel steps; the output sits 22 in from the
            // right edge, at 318 for a card at 140.
            for (ItemStack input : CeiRecipeShape.inputsFor(holder, stack.getItem())) {
                context.renderItem(input, x, y);
                x += 18;
            }
            context.renderItem(CeiRecipeShape.outputOf(holder), left + PinnedCard.WIDTH - 22, y);
            y += 18;
        }
    }

    /**
     * Shapeless crafting gives all its slots, a furnace its one ingredient slot, and any other
     * display an empty list.
     */
    public static List<SlotDisplay> getRecipeIngredients(RecipeDisplay display) {
        if (display instanceof ShapelessCraftingRecipeDisplay shapeless) return shapeless.ingredients();
        if (display instanceof FurnaceRecipeDisplay furnace) return List.of(furnace.ingredient());
        return List.of();
    }

    /** A custom recipe's own ItemStack fields are its outputs. */
    public static List<ItemStack> extractCustomOutputs(Recipe recipe, ContextMap ctx) throws Exception {
        // Only fields declared by the recipe's own class are read, so inherited fields give no
        // outputs.
        return fieldValues(recipe).stream().filter(ItemStack.class::isInstance).map(ItemStack.class::cast).toList();
    }

    /** A custom recipe's own Ingredient fields, alone or in a list, are its inputs. */
    public static List<ItemStack> extractCustomInputs(Recipe recipe, ContextMap ctx) throws Exception {
        // Lists are flattened one level, so a lone Ingredient and a list of them both count; each
        // becomes the first stack its display resolves to in ctx.
        return fieldValues(recipe).stream().flatMap(value -> value instanceof List<?> list ? list.stream() : Stream.of(value))
                .filter(Ingredient.class::isInstance).map(value -> ((Ingredient) value).display().resolveForFirstStack(ctx)).toList();
    }

    private static List<Object> fieldValues(Recipe recipe) throws Exception {
        List<Object> values = new ArrayList<>();
        for (Field field : recipe.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            values.add(field.get(recipe));
        }
        return values;
    }
}
