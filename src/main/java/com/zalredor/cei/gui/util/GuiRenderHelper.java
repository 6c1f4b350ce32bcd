/*
 * Fills the given rectangle and writes the progress as done/total, for example 2/5, 4 pixels in
 * from its top-left corner.
 */
package com.zalredor.cei.gui.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/** Drawing shared by CEI's cards. */
public final class GuiRenderHelper {
    public static void drawWarmupPlaceholder(GuiGraphics context, int x, int y, int width, int height, int done, int total) {
        context.fill(x, y, x + width, y + height);
        context.drawString(Minecraft.getInstance().f_91062_, done + "/" + total, x + 4, y + 4);
    }
}
