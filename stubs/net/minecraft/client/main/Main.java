package net.minecraft.client.main;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.crafting.display.*;
import net.minecraft.world.level.Level;

/** Stand-in for the game: runs the client, its mods and the actions read from standard input. */
public class Main {
    public static List<String> world = List.of();

    /**
     * The game's Main parses launch options and runs the real client; this one reads world lines
     * from args[0] or stubs/world.txt, starts the mod in the current directory and prints act's
     * reply to each line of standard input.
     */
    public static void main(String[] args) throws Exception {
        world = Files.readAllLines(Path.of(args.length > 0 ? args[0] : "stubs/world.txt"));
        start(new File("."));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.print(act(line)));
    }

    /** A new client drops an earlier one's listeners. */
    public static void start(File gameDirectory) throws Exception {
        new Minecraft(gameDirectory);
        List.of(ClientPlayConnectionEvents.JOIN, ClientPlayConnectionEvents.DISCONNECT, HudRenderCallback.EVENT,
                ClientTickEvents.END_CLIENT_TICK).forEach(event -> event.listeners.clear());
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /**
     * The game has no such entry point: each command fires the Fabric listeners or the open
     * screen's handlers directly, only frame, key, click and scroll return text, and an unknown
     * command returns an empty string.
     */
    public static String act(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] a = line.split(" ");
        switch (a[0]) {
            case "join" -> {
                mc.level = new Level(new RecipeManager(new ArrayList<>()), new RegistryAccess(new LinkedHashSet<>()));
                world.forEach(w -> load(mc.level, w.split(" ")));
                mc.f_91074_ = new LocalPlayer(mc.level);
                ClientPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(null, null, mc));
            }
            case "leave" -> {
                ClientPlayConnectionEvents.DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(null, mc));
                mc.level = null;
            }
            case "inventory" -> mc.setScreen(new InventoryScreen(mc.f_91074_));
            case "frame" -> {
                ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(mc));
                GuiGraphics context = new GuiGraphics();
                if (mc.level != null) HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(context, 1));
                if (mc.field_1755 != null) mc.field_1755.method_25394(context, 0, 0, 1);
                return "frame\n" + String.join("\n", context.drawn) + "\n";
            }
            case "resize" -> {
                mc.m_91268_().width = Integer.parseInt(a[1]);
                mc.m_91268_().height = Integer.parseInt(a[2]);
                mc.setScreen(mc.field_1755);
            }
            case "type" -> line.substring(5).chars().forEach(c -> mc.field_1755.m_5534_((char) c, 0));
            case "key" -> { return mc.field_1755.m_7933_(Integer.parseInt(a[1]), 0, 0) + "\n"; }
            case "click" -> { return mc.field_1755.m_6375_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Integer.parseInt(a[3])) + "\n"; }
            case "scroll" -> { return mc.field_1755.m_6050_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])) + "\n"; }
        }
        return "";
    }

    /** item ID, or crafting|smelting RESULT COUNT <- SLOT ..., a slot a|b taking either item. */
    private static void load(Level level, String[] w) {
        if (w[0].equals("item")) slot(level, w[1], 1);
        if (w.length < 5) return;
        List<SlotDisplay> slots = new ArrayList<>();
        for (int i = 4; i < w.length; i++) slots.add(slot(level, w[i], 1));
        SlotDisplay result = slot(level, w[1], Integer.parseInt(w[2]));
        RecipeDisplay display = w[0].equals("crafting")
                ? new ShapelessCraftingRecipeDisplay(slots, result, slot(level, "crafting_table", 1))
                : new FurnaceRecipeDisplay(slots.get(0), result, slot(level, "furnace", 1));
        level.m_7465_().getRecipes().add(new RecipeHolder<Recipe>(() -> List.of(display)));
    }

    private static SlotDisplay slot(Level level, String ids, int count) {
        List<ItemStack> stacks = new ArrayList<>();
        for (String id : ids.split("\\|")) {
            Item item = new Item(id);
            level.m_9598_().items().add(item);
            stacks.add(new ItemStack(item, count));
        }
        return new SlotDisplay(stacks);
    }
}
