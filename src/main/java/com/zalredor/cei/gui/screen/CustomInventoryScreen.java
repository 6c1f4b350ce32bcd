/*
 * Adds a CeiModule to the inventory screen. Each drawing and input call goes to the module first.
 * The window size is read again from f_96541_ on each mouse and drawing call and passed to the
 * module. The module gets a chance to handle each input event before the inherited behaviour runs.
 */
package com.zalredor.cei.gui.screen;

import com.zalredor.cei.gui.module.cei.CeiModule;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;

public class CustomInventoryScreen extends InventoryScreen {
    /**
     * Each screen instance owns its own module. It is built and initialised in the constructor, so
     * every handler below can use it directly.
     */
    private final CeiModule ceiModule;
    
    public CustomInventoryScreen(LocalPlayer player) {
        super(player);
        this.ceiModule = new CeiModule();
        this.ceiModule.init();
    }

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // Call order matters here: the module draws after super.m_280273_ and before
        // super.m_88315_.
        super.m_280273_(context);
        assert this.f_96541_ != null;
        int screenHeight = this.f_96541_.m_91268_().m_85446_();
        int screenWidth = this.f_96541_.m_91268_().m_85445_();
        
        ceiModule.render(context, mouseX, mouseY, screenWidth, screenHeight, 
                     this.f_96541_.f_91062_, this.f_96541_.f_91074_.m_9236_().m_7465_(),
                     this.f_96541_.f_91074_.m_9236_().m_9598_());
        
        super.m_88315_(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double verticalAmount) {
        assert this.f_96541_ != null;
        int screenHeight = this.f_96541_.m_91268_().m_85446_();
        int screenWidth = this.f_96541_.m_91268_().m_85445_();
        // The slide offset is read fresh on each scroll event and passed along with the window
        // size.
        float animationSlideOffset = ceiModule.getPanelRenderer().getAnimationSlideOffset();
        
        // A true result means the module consumed the scroll, so the inherited scroll handling is
        // skipped.
        if (ceiModule.handleMouseScroll(mouseX, mouseY, verticalAmount, screenWidth, screenHeight, 
                                    this.f_96541_.f_91062_, animationSlideOffset)) {
            return true;
        }
        
        return super.m_6050_(mouseX, mouseY, verticalAmount);
    }
    
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        assert this.f_96541_ != null;
        int screenWidth = this.f_96541_.m_91268_().m_85445_();
        int screenHeight = this.f_96541_.m_91268_().m_85446_(); 
        
        // The same consume-or-fall-through rule applies to clicks.
        if (ceiModule.handleMouseClick(mouseX, mouseY, button, screenWidth, screenHeight, this.f_96541_.f_91062_)) {
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }
    
    @Override
    public boolean m_5534_(char chr, int modifiers) {
        // Typed characters reach the module before the inherited handler sees them.
        if (ceiModule.handleCharTyped(chr, modifiers)) {
            return true;
        }
        return super.m_5534_(chr, modifiers);
    }
    
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key presses follow the same rule: if the module handles a key, the inherited key
        // handling is skipped.
        if (ceiModule.handleKeyPress(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
