// Stand-in for Minecraft's Button, which is also its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public final class Button {
    private final OnPress onPress;
    public Component message;
    private int x, y, width;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }
    /**
     * Height is ignored here; Minecraft keeps it as the button's height.
     */
    public Button m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; return this; }
    public Button m_253136_() { return this; }
    public void m_93666_(Component message) { this.message = message; }
    public void press() { onPress.onPress(this); }
    public void render(GuiGraphics graphics, Object font) { graphics.m_280653_(font, message, x + width / 2, y + 6, 0xFFFFFF); }

    public interface OnPress {
        void onPress(Button button);
    }
}
