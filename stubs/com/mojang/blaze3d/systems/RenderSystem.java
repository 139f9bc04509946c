// Stand-in for the renderer's RenderSystem: nothing to switch when draw calls are only recorded.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {}
    public static void disableBlend() {}
}
