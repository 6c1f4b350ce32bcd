package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.class_1799;

/** Stand-in for the game's renderer: each thing drawn becomes a line of text. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2) { drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2); }
    public void drawString(Font font, String text, int x, int y) { drawn.add("text '" + text + "' " + x + "," + y); }

    public void renderItem(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) drawn.add("item " + stack + " " + x + "," + y);
    }
}
