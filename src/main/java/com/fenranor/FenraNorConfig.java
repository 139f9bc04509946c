/*
 * Builds the client-side Forge config spec with one boolean, display.hud_visible, defaulting to
 * true. The mod constructor registers CLIENT_SPEC, and the HUD reads and writes HUD_VISIBLE.
 */
package com.fenranor;

import net.minecraftforge.common.ForgeConfigSpec;

public final class FenraNorConfig {
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ForgeConfigSpec.BooleanValue HUD_VISIBLE;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        b.push("display");
        HUD_VISIBLE = b
                .comment("Show the Verity Stages HUD. This setting only controls the HUD; stage progression always continues.")
                .define("hud_visible", true);
        b.pop();
        CLIENT_SPEC = b.build();
    }

    private FenraNorConfig() {}
}
