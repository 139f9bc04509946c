// Stand-in for Minecraft's renderer: prints each draw call as a line of text instead of drawing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { System.out.printf("  fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color); }
    public void m_280056_(Object font, String text, int x, int y, int color, boolean shadow) { System.out.printf("  text \"%s\" %d,%d #%06X%n", text, x, y, color); }
    public void m_280653_(Object font, Component text, int x, int y, int color) { System.out.printf("  centred text \"%s\" %d,%d #%06X%n", text.text(), x, y, color); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        // Flags textures absent from the classpath as MISSING; Minecraft just draws its
        // missing-texture pattern.
        System.out.printf("  texture %s %d,%d %dx%d%s%n", texture, x, y, width, height, found ? "" : " MISSING");
    }
}
