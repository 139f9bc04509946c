/*
 * Server-to-client message that carries one boolean to show or hide the HUD. encode and decode
 * write and read that single boolean in the same order.
 */
package com.fenranor;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class HudVisibilityPacket {
    private final boolean visible;
    public HudVisibilityPacket(boolean visible) { this.visible = visible; }

    public static void encode(HudVisibilityPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.visible);
    }

    public static HudVisibilityPacket decode(FriendlyByteBuf buf) {
        return new HudVisibilityPacket(buf.readBoolean());
    }

    public static void handle(HudVisibilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // enqueueWork defers the change and the config save to the main client thread instead of
        // running them on the network thread.
        context.enqueueWork(() -> FenraNorHud.setHudVisible(msg.visible));
        context.setPacketHandled(true);
    }
}
