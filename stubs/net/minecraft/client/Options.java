// Stand-in for Minecraft's Options: hide-GUI (F1).
package net.minecraft.client;

public final class Options {
    public boolean f_92062_;
}
