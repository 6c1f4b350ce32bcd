/*
 * Keeps pinned cards in one shared list that getPinnedCards hands out directly, so callers that
 * clear or edit it change the manager's own state. Each card stores its stack and a vertical
 * offset fixed when it is pinned, and may hold a CeiItemInfoScreen set for it;
 * clearScreenInstances drops that screen from every card at once.
 */
package com.zalredor.cei.data;

import com.zalredor.cei.gui.screen.CeiItemInfoScreen;

import java.util.*;

import net.minecraft.world.item.ItemStack;

/** The recipe cards pinned to the HUD, in pinning order. */
public class PinnedRecipeManager {
    private static final PinnedRecipeManager INSTANCE = new PinnedRecipeManager();
    private final List<PinnedCard> pinnedCards = new ArrayList<>();

    public static PinnedRecipeManager getInstance() { return INSTANCE; }

    public List<PinnedCard> getPinnedCards() { return pinnedCards; }

    /** A new card goes below the earlier ones, covering none. */
    public void pin(ItemStack stack) { pinnedCards.add(new PinnedCard(stack, pinnedCards.size() * PinnedCard.HEIGHT)); }

    public void clearScreenInstances() { pinnedCards.forEach(card -> card.screenInstance = null); }

    /** A pinned card: its item, size and offsets from the window's centre. */
    public static class PinnedCard {
        public static final int WIDTH = 200, HEIGHT = 90;
        private final ItemStack targetStack;
        /**
         * Set once from the card count at pin time: 0 for the first card, 90 for the second, 180
         * for the third.
         */
        private final float yOffset;
        private CeiItemInfoScreen screenInstance;

        PinnedCard(ItemStack targetStack, float yOffset) {
            this.targetStack = targetStack;
            this.yOffset = yOffset;
        }

        public ItemStack getTargetStack() { return targetStack; }

        public boolean isShowInHud() { return true; }

        public int getCardWidth() { return WIDTH; }

        public int getCardHeight() { return HEIGHT; }

        public float getxOffset() { return 0; }

        public float getyOffset() { return yOffset; }

        public CeiItemInfoScreen getScreenInstance() { return screenInstance; }

        public void setScreenInstance(CeiItemInfoScreen screenInstance) { this.screenInstance = screenInstance; }
    }
}
