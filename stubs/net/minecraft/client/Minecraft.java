// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public final Object f_91062_ = new Object();
    public net.minecraft.world.level.Level f_91073_;
    public Object f_91074_;
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Fixed 427x240 here; Minecraft passes the window's scaled size.
        if (screen != null) screen.m_6575_(this, 427, 240);
    }
}
