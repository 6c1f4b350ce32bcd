/*
 * Starts a fresh client from src/test/resources before each test, with the world lines from
 * stubs/world.txt, an emptied pinned list and torch pinned, then drives it with text actions
 * through Main.act and matches the recorded drawing. The pinned list is cleared by hand because
 * the managers are static singletons that outlive a restart.
 */
package com.zalredor.cei;

import static org.junit.jupiter.api.Assertions.*;

import com.zalredor.cei.data.*;
import com.zalredor.cei.gui.module.cei.util.CeiRecipeShape;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.crafting.display.*;
import org.junit.jupiter.api.*;

/** The mod's jobs in the stand-in game, in stubs/world.txt with torch pinned. */
class CEIClientTest {
    @BeforeEach
    void start() throws Exception {
        Main.world = Files.readAllLines(Path.of("stubs/world.txt"));
        Main.start(new File("src/test/resources"));
        PinnedRecipeManager.getInstance().getPinnedCards().clear();
        pin("torch");
    }

    static void pin(String id) { PinnedRecipeManager.getInstance().pin(new ItemStack(new Item(id), 1)); }

    static String run(String... actions) { return String.join("", Stream.of(actions).map(Main::act).toList()); }

    @Test
    void startReadsSettingsFavoritesAndDescriptionsOrKeepsDefaults() throws Exception {
        // The frame and the card each index one recipe of five.
        assertTrue(run("join", "frame").contains("'2/5'"));
        // One frame into the slide the panel sits at 456, so the first slot is 458,14; torch
        // there, where diamond leads without favorites, shows the favorites were read.
        assertTrue(run("frame", "frame", "inventory", "frame").matches("(?s).*'Lights the dark.'.*torch x1 458,14.*"));
        Main.start(new File("none"));
        Minecraft.getInstance().f_91066_.languageCode = "xx";
        ItemDescriptionManager.getInstance().loadCurrentLanguageDescriptions();
        assertTrue(run("join", "frame", "inventory", "frame").matches("(?s)frame\nfill 140,90 340,180\nitem torch x1 144,94\nitem c.*diamond x1 458,14.*"));
    }

    @Test
    void joiningAnotherWorldShowsNothingOfTheFirst() {
        run("join", "frame", "frame", "leave");
        Main.world = List.of();
        // The second world has no recipes or items, so any coal drawn would have to come from
        // state kept from the first.
        assertFalse(run("join", "frame").contains("coal"));
    }

    @Test
    void hudDrawsPlaceholdersThenCardsWhenNoScreenIsOpen() {
        pin("charcoal");
        // The first card's recipe row sits at y 90 + 24 = 114, with stick as the second input at
        // 182 and torch x4 at 318, and the second card starts at 140,180.
        assertTrue(run("join", "frame", "frame").contains("stick x1 182,114\nitem torch x4 318,114\nfill 140,180"));
        assertFalse(run("inventory", "frame").contains("fill 140,90"));
        // After Escape and a resize to 400 by 300 the first card is recentred at (400 - 200) / 2,
        // (300 - 90) / 2 = 100,105.
        assertTrue(run("key 256", "resize 400 300", "frame").contains("fill 100,105 300,195"));
    }

    /**
     * Holds one ItemStack, one Ingredient and a list of them, so the reflective readers meet one
     * output field and both input shapes; display gives nothing, leaving only the fields.
     */
    record Custom(ItemStack out, Ingredient in, List<Ingredient> more) implements Recipe {
        public List<RecipeDisplay> display() { return List.of(); }
    }

    @Test
    void recipeShapeReadsDisplaysThenCustomFields() {
        SlotDisplay x = new SlotDisplay(List.of(new ItemStack(new Item("x"), 1)));
        SlotDisplay many = new SlotDisplay(Collections.nCopies(70, new ItemStack(new Item("a"), 1)));
        // The results are many, x and many, so outputsOf is expected to give a and x once each,
        // and inputSlotsOf to cap the 70-stack slot at 64.
        List<RecipeDisplay> displays = List.of(new FurnaceRecipeDisplay(many, many, x), new FurnaceRecipeDisplay(x, x, x), new FurnaceRecipeDisplay(many, many, x));
        RecipeHolder<Recipe> shown = new RecipeHolder<>(() -> displays);
        run("join");
        assertEquals("[a x1, x x1]", CeiRecipeShape.outputsOf(shown).toString());
        assertEquals("[x x1]", CeiRecipeShape.inputsFor(shown, x.stacks().get(0).getItem()).toString());
        assertEquals(64, CeiRecipeShape.inputSlotsOf(shown).get(0).size());
        var custom = new RecipeHolder<>(new Custom(new ItemStack(new Item("c"), 2), new Ingredient(x), List.of(new Ingredient(many))));
        assertEquals("c x2 [[x x1], [a x1]]", CeiRecipeShape.outputOf(custom) + " " + CeiRecipeShape.inputSlotsOf(custom));
        run("leave");
        assertEquals(List.of(), CeiRecipeShape.inputsOf(shown));
    }

    @Test
    void panelSearchesScrollsOpensPinsAndPassesOnTheRest() {
        run("join", "inventory", "frame", "frame", "frame");
        // Input outside the panel, or with no search, reaches the inventory.
        assertEquals("false\nfalse\ntrue\n", run("click 10 10 0", "key 69", "type ir", "key 69"));
        // Typing ir keeps ids containing it; by this fourth frame the panel is fully in at 386, so
        // slots start at 388.
        assertTrue(run("frame").endsWith("'Search: ir' 388,3\nitem raw_iron x1 388,14\nitem iron_ingot x1 406,14\n"));
        assertTrue(run("key 259", "key 259", "scroll 400 100 -1", "frame").contains("stick x1 388,14"));
        // Right-click pins stick and left-click opens its screen, which draws a full-screen fill
        // before its card.
        assertTrue(run("click 390 16 1", "click 390 16 0", "frame").startsWith("true\ntrue\nframe\nfill 0,0 480,270\nfill 140,90 340,180\nitem stick"));
        assertTrue(run("key 256", "frame").contains("fill 140,180 340,270\nitem stick"));
    }
}
