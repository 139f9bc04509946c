/*
 * Settings screen with a HUD toggle and a Done button that returns to the screen it was opened
 * from. The toggle flips FenraNorHud's visibility, which also saves the config, and then relabels
 * itself from the new state.
 */
package com.fenranor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class FenraNorConfigScreen extends Screen {
    private final Screen parent;
    private Button hudButton;

    public FenraNorConfigScreen(Screen parent) {
        super(Component.m_237113_("Verity Stages Settings"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        int width = 240;
        // Centers the 240-pixel column: a 640-wide screen gives x = 200. The Done button sits 30
        // pixels below the toggle.
        int x = (this.f_96543_ - width) / 2;
        int y = this.f_96544_ / 2 - 20;

        hudButton = Button.m_253074_(getHudButtonText(), button -> {
            FenraNorHud.setHudVisible(!FenraNorHud.isHudVisible());
            // The button keeps the text it was built with, so the label has to be refreshed here
            // after the toggle.
            button.m_93666_(getHudButtonText());
        }).m_252987_(x, y, width, 20).m_253136_();
        this.m_142416_(hudButton);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), button -> this.m_7379_())
                .m_252987_(x, y + 30, width, 20).m_253136_());
    }

    private Component getHudButtonText() {
        // Names the action a click performs, not the current state, so it reads "Disable" while
        // the HUD is shown.
        return Component.m_237113_(FenraNorHud.isHudVisible() ? "Disable" : "Enable");
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // Title and note sit 55 and 35 pixels above the vertical center, above the toggle at 20.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 55, 0xFFFFFF);
        graphics.m_280653_(this.f_96547_, Component.m_237113_("Stage progression always continues."), this.f_96543_ / 2, this.f_96544_ / 2 - 35, 0xAAAAAA);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Switches back to the parent screen, and does nothing when f_96541_ is null.
        if (this.f_96541_ != null) this.f_96541_.m_91152_(parent);
    }
}
