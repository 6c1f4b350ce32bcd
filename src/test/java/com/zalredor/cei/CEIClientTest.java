package com.zalredor.cei;

import static org.junit.jupiter.api.Assertions.*;

import com.zalredor.cei.data.*;
import com.zalredor.cei.gui.module.cei.util.CeiRecipeShape;
import com.zalredor.cei.gui.screen.CeiItemInfoScreen;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.crafting.display.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The mod's jobs, played through the stand-in game in a world of stubs/world.txt. */
class CEIClientTest {
    @TempDir
    Path dir;

    @BeforeEach
    void start() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/cei.properties"), "recipesPerFrame=1");
        Files.writeString(dir.resolve("config/cei_favorites.txt"), "torch");
        Main.world = Files.readAllLines(Path.of("stubs/world.txt"));
        Main.start(dir.toFile());
        PinnedRecipeManager.getInstance().getPinnedCards().clear();
        Main.act("join");
    }

    static String run(String... actions) {
        String out = "";
        for (String action : actions) out += Main.act(action);
        return out;
    }

    static void pin(String id) { PinnedRecipeManager.getInstance().pin(new ItemStack(new Item(id), 1)); }

    @Test
    void startReadsSettingsFavoritesAndDescriptionsOrKeepsDefaults() throws Exception {
        pin("torch");
        // The frame and the card each index one recipe of five.
        assertTrue(run("frame").contains("'2/5'"));
        assertTrue(run("frame", "frame").contains("'Lights the dark.'"));
        assertTrue(run("inventory", "frame", "frame", "frame", "frame").contains("torch x1 388,14"));
        Files.delete(dir.resolve("config/cei.properties"));
        Files.delete(dir.resolve("config/cei_favorites.txt"));
        Main.start(dir.toFile());
        Minecraft.getInstance().f_91066_.languageCode = "xx";
        ItemDescriptionManager.getInstance().loadCurrentLanguageDescriptions();
        String out = run("join", "frame", "inventory", "frame", "frame", "frame", "frame");
        assertTrue(out.contains("torch x4") && out.contains("diamond x1 388,14") && !out.contains("Lights"));
    }

    @Test
    void joiningAnotherWorldShowsNothingOfTheFirst() {
        pin("torch");
        run("frame", "frame", "frame", "leave");
        Main.world = List.of("crafting torch 2 <- glowstone");
        String out = run("join", "frame");
        assertTrue(out.contains("glowstone") && !out.contains("coal"));
    }

    @Test
    void hudDrawsPlaceholdersThenCardsWhenNoScreenIsOpen() {
        pin("torch");
        pin("charcoal");
        assertTrue(run("frame").contains("text '3/5' 144,184"));
        assertTrue(run("frame").contains("crafting_table x1 144,114\nitem coal x1 164,114\nitem stick x1 182,114\n"
                + "item torch x4 318,114\nfill 140,180 340,270\nitem charcoal x1 144,184"));
        assertFalse(run("inventory", "frame").contains("fill 140,90"));
        assertTrue(run("key 256", "resize 400 300", "frame").contains("fill 100,105 300,195"));
    }

    record Custom(ItemStack out, Ingredient in, List<Ingredient> more) implements Recipe {
        public List<RecipeDisplay> display() { return List.of(); }
    }

    static SlotDisplay slot(String id, int count) { return new SlotDisplay(Collections.nCopies(count, new ItemStack(new Item(id), 1))); }

    @Test
    void recipeShapeReadsDisplaysThenCustomFields() {
        SlotDisplay x = slot("x", 1), b = slot("b", 1);
        List<RecipeDisplay> displays = List.of(new FurnaceRecipeDisplay(slot("many", 70), slot("a", 1), x),
                new ShapelessCraftingRecipeDisplay(List.of(x), b, x), new FurnaceRecipeDisplay(x, slot("a", 2), x));
        RecipeHolder<Recipe> shown = new RecipeHolder<>(() -> displays);
        assertEquals("[a x1, b x1]", CeiRecipeShape.outputsOf(shown).toString());
        assertEquals("[x x1]", CeiRecipeShape.inputsFor(shown, b.stacks().get(0).getItem()).toString());
        assertEquals(64, CeiRecipeShape.inputSlotsOf(shown).get(0).size());
        Custom recipe = new Custom(new ItemStack(new Item("c"), 2), new Ingredient(x), List.of(new Ingredient(b)));
        assertEquals("c x2", CeiRecipeShape.outputOf(new RecipeHolder<>(recipe)).toString());
        assertEquals("[[x x1], [b x1]]", CeiRecipeShape.inputSlotsOf(new RecipeHolder<>(recipe)).toString());
        run("leave");
        assertEquals(List.of(), CeiRecipeShape.inputsOf(shown));
    }

    @Test
    void panelSearchesScrollsOpensPinsAndPassesOnTheRest() {
        run("inventory", "frame", "frame", "frame");
        assertTrue(run("type ir", "frame").contains("'Search: ir' 388,3\nitem raw_iron x1 388,14\nitem iron_ingot x1 406,14\nfill"));
        assertTrue(run("key 259", "key 259", "scroll 400 100 -1", "frame").contains("stick x1 388,14"));
        run("click 390 16 1", "click 390 16 0");
        assertEquals("stick x1", PinnedRecipeManager.getInstance().getPinnedCards().get(0).getTargetStack().toString());
        assertInstanceOf(CeiItemInfoScreen.class, Minecraft.getInstance().field_1755);
        run("key 256");
        Screen inventory = Minecraft.getInstance().field_1755;
        assertFalse(inventory.m_6375_(10, 10, 0) || inventory.m_7933_(69, 0, 0));
        run("type x");
        assertTrue(inventory.m_7933_(69, 0, 0));
    }
}
