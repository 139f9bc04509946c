/*
 * Server-to-client message carrying the stage number, which handle passes to
 * FenraNorHud.setServerStage.
 */
package com.fenranor;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class StageSyncPacket {
    private final int stage;
    public StageSyncPacket(int stage) {
        // Clamped to 1..6 both when built for sending and when decoded, so an out-of-range value
        // arrives as 1 or 6.
        this.stage = Math.max(1, Math.min(6, stage));
    }

    public static void encode(StageSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.stage);
    }

    public static StageSyncPacket decode(FriendlyByteBuf buf) {
        return new StageSyncPacket(buf.m_130242_());
    }

    public static void handle(StageSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Runs on the main thread through enqueueWork; setServerStage clamps once more.
        context.enqueueWork(() -> FenraNorHud.setServerStage(msg.stage));
        context.setPacketHandled(true);
    }
}
