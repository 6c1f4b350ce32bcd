/*
 * Wires the mod's client side together at startup: it loads item descriptions, user settings and
 * favourites, then registers callbacks that run for the rest of the session. On joining or leaving
 * a server, the same set of recipe, tag, craft-tree, brewing, loot and icon caches is cleared, and
 * the warmup is reset. Each client tick swaps a vanilla InventoryScreen for a
 * CustomInventoryScreen. Each HUD frame advances the warmup and, when no screen is open, draws
 * every pinned card as either a warmup placeholder or a lazily built CeiItemInfoScreen.
 */
package com.zalredor.cei;

import com.zalredor.cei.config.CeiConfig;
import com.zalredor.cei.data.BlockGenerationManager;
import com.zalredor.cei.data.BrewingRecipeManager;
import com.zalredor.cei.data.FavoriteItemsManager;
import com.zalredor.cei.data.ItemDescriptionManager;
import com.zalredor.cei.data.LootTableSourceManager;
import com.zalredor.cei.data.PinnedRecipeManager;
import com.zalredor.cei.gui.module.cei.CeiModule;
import com.zalredor.cei.gui.module.cei.recipe.CeiRecipeIndex;
import com.zalredor.cei.gui.module.cei.util.CeiCraftTree;
import com.zalredor.cei.gui.module.cei.util.CeiTagIndex;
import com.zalredor.cei.gui.screen.CeiItemInfoScreen;
import com.zalredor.cei.gui.screen.CustomInventoryScreen;
import com.zalredor.cei.gui.util.GuiRenderHelper;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

/**
 * Loaded only in the client environment, so nothing here runs on a dedicated server.
 */
@Environment(EnvType.CLIENT)
public class CEIClient implements ClientModInitializer {

    /**
     * Runs once at client start. The three loads happen immediately, while the registered lambdas
     * run only later, when their events fire.
     */
    @Override
    public void onInitializeClient() {
        // Load item descriptions for the current language.
        ItemDescriptionManager.getInstance().loadCurrentLanguageDescriptions();

        // Load user settings
        CeiConfig.getInstance().load();

        // Load favorite items
        FavoriteItemsManager.getInstance().load();

        // Register client connection events
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Clear caches when joining a server
            CeiWarmup.reset();
            // This list must stay identical to the disconnect handler's list, so that no cache
            // from one world survives into the next, whichever event comes first.
            CeiModule.invalidateItemCache();
            CeiRecipeIndex.invalidate();
            BlockGenerationManager.getInstance().clearCache();
            CeiItemInfoScreen.clearMachineIconCache();
            PinnedRecipeManager.getInstance().clearScreenInstances();
            CeiTagIndex.invalidate();
            CeiCraftTree.invalidate();
            BrewingRecipeManager.getInstance().clearCache();
            LootTableSourceManager.getInstance().clearCache();
        });
        
        // Mirrors the join handler. A cache added to one handler needs adding to the other.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Clear caches when disconnecting from a server
            CeiWarmup.reset();
            CeiModule.invalidateItemCache();
            CeiRecipeIndex.invalidate();
            BlockGenerationManager.getInstance().clearCache();
            CeiItemInfoScreen.clearMachineIconCache();
            PinnedRecipeManager.getInstance().clearScreenInstances();
            CeiTagIndex.invalidate();
            CeiCraftTree.invalidate();
            BrewingRecipeManager.getInstance().clearCache();
            LootTableSourceManager.getInstance().clearCache();
        });
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The second test stops a CustomInventoryScreen that also passes the InventoryScreen
            // check from being replaced again on every tick.
            if (client.field_1755 instanceof InventoryScreen && !(client.field_1755 instanceof CustomInventoryScreen)) {
                client.setScreen(new CustomInventoryScreen(client.f_91074_));
            }
        });

        HudRenderCallback.EVENT.register((drawContext, renderTickCounter) -> {
            // This runs before the open-screen check, so the warmup keeps advancing on every
            // frame, even while a menu is shown.
            CeiWarmup.onClientFrame();
            class_310 client = class_310.method_1551();
            // Don't draw the HUD over any open screen: pinned cards are only
            // visible in-world.
            if (client.field_1755 != null) return;

            PinnedRecipeManager manager = PinnedRecipeManager.getInstance();

            for (PinnedRecipeManager.PinnedCard card : manager.getPinnedCards()) {
                if (!card.isShowInHud()) continue;

                // Per-card warmup gate.
                if (!CeiWarmup.advanceForPinned()) {
                    // Warmup in progress: paint a placeholder card so the user
                    // can see where their pin will appear once recipes are ready.
                    int cardW = card.getCardWidth();
                    int cardH = card.getCardHeight();
                    // The card is centred and then shifted by its offset, with the offset cast
                    // toward zero. For example, a width of 800, a card of 200 and an offset of
                    // 15.7 give (800-200)/2 + 15 = 315.
                    int posX = (client.method_22683().method_4486() - cardW) / 2 + (int) card.getxOffset();
                    int posY = (client.method_22683().method_4502() - cardH) / 2 + (int) card.getyOffset();
                    GuiRenderHelper.drawWarmupPlaceholder(drawContext, posX, posY, cardW, cardH,
                            CeiRecipeIndex.pendingDone(), CeiRecipeIndex.pendingTotal());
                    continue;
                }

                // Ensure the screen instance exists
                CeiItemInfoScreen pinnedScreen = card.getScreenInstance();
                // The screen is built on first use and kept on the card. A null or empty target
                // stack leaves the card without a screen, so nothing is drawn and creation is
                // retried on the next frame.
                if (pinnedScreen == null) {
                    class_1799 stack = card.getTargetStack();
                    if (stack != null && !stack.method_7960()) {
                        pinnedScreen = new CeiItemInfoScreen(null, stack, false);
                        card.setScreenInstance(pinnedScreen);
                    }
                }

                if (pinnedScreen != null) {
                    // Update dimensions/layout in case they changed
                    class_1041 window = client.method_22683();
                    // Re-initialise only when the stored size differs from the window. For
                    // example, a resize from 800x600 to 1024x768 triggers one relayout, not one
                    // per frame.
                    if (pinnedScreen.field_22789 != window.method_4486() || pinnedScreen.field_22790 != window.method_4502()) {
                        pinnedScreen.method_25423(client, window.method_4486(), window.method_4502());
                    }

                    // Render with off-screen mouse coords so no hover state
                    // or tooltip is drawn for a HUD card.
                    pinnedScreen.method_25394(drawContext, -999, -999, 1.0f);
                }
            }
        });
    }
}
