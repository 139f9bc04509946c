/*
 * Draws the stage strip on the client after the GUI renders: a dark panel, a title and six
 * numbered cells. Cells up to the synced stage are coloured and show a face texture. The stage
 * arrives only through setServerStage, which StageSyncPacket's handler calls. Visibility arrives
 * through setHudVisible, which the settings screen and HudVisibilityPacket call. Both values are
 * static volatile fields shared by those writers and the render callback.
 */
package com.fenranor;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FenraNorMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FenraNorHud {
    private static final int MAX_STAGE = 6;
    /**
     * Index i holds the face for stage i + 1, so the array length must stay equal to MAX_STAGE.
     */
    private static final ResourceLocation[] FACES = {
            new ResourceLocation(FenraNorMod.MODID, "textures/gui/face_1.png"),
            new ResourceLocation(FenraNorMod.MODID, "textures/gui/face_2.png"),
            new ResourceLocation(FenraNorMod.MODID, "textures/gui/face_3.png"),
            new ResourceLocation(FenraNorMod.MODID, "textures/gui/face_4.png"),
            new ResourceLocation(FenraNorMod.MODID, "textures/gui/face_5.png"),
            new ResourceLocation(FenraNorMod.MODID, "textures/gui/face_6.png")
    };
    private static volatile int serverStage = 1;
    /**
     * Read once when the class loads; later changes go through setHudVisible.
     */
    private static volatile boolean hudVisible = FenraNorConfig.HUD_VISIBLE.get();

    private FenraNorHud() {}
    /**
     * Clamps to 1..6, so 0 becomes 1 and 9 becomes 6.
     */
    public static void setServerStage(int stage) { serverStage = Math.max(1, Math.min(MAX_STAGE, stage)); }
    public static boolean isHudVisible() { return hudVisible; }
    public static void setHudVisible(boolean visible) {
        hudVisible = visible;
        // Saves the choice to the client config so it survives restarts.
        FenraNorConfig.HUD_VISIBLE.set(visible);
        FenraNorConfig.HUD_VISIBLE.save();
    }

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Skips drawing when f_91073_ or f_91074_ is null, when f_91066_.f_92062_ is set, or when
        // the HUD is hidden.
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91066_.f_92062_ || !hudVisible) return;

        GuiGraphics g = event.getGuiGraphics();
        int x = 145;
        int y = 8;
        int size = 24;
        int gap = 3;
        // Gives 6 * 24 + 5 * 3 = 159 pixels for the row of cells.
        int totalWidth = MAX_STAGE * size + (MAX_STAGE - 1) * gap;

        // The panel extends 4 pixels around the row and leaves room below the title line, running
        // from (141, 4) to (308, 60).
        g.m_280509_(x - 4, y - 4, x + totalWidth + 4, y + size + 28, 0xAA101010);
        g.m_280056_(mc.f_91062_, "VERITY STAGES", x, y, 0xFFFFFF, false);
        y += 12;

        for (int i = 0; i < MAX_STAGE; i++) {
            // Cells step 27 pixels apart, so x runs 145, 172, and so on up to 280.
            int cx = x + i * (size + gap);
            // With stage 3, cells 0 to 2 are unlocked and cells 3 to 5 stay grey.
            boolean unlocked = i + 1 <= serverStage;
            g.m_280509_(cx, y, cx + size, y + size, unlocked ? 0xFF7A2BFF : 0xFF333333);
            if (unlocked) {
                RenderSystem.enableBlend();
                // The face is inset 2 pixels inside the 24-pixel cell and drawn at 20 by 20.
                g.m_280163_(FACES[i], cx + 2, y + 2, 0, 0, 20, 20, 20, 20);
                RenderSystem.disableBlend();
            }
            // The number is drawn on every cell, on top of any face.
            g.m_280056_(mc.f_91062_, Integer.toString(i + 1), cx + 9, y + 8, 0xFFFFFF, false);
        }
    }
}
