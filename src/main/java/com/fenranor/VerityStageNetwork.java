/*
 * Owns the mod's single network channel and its two messages. Stage updates go to one player or to
 * everyone, and HUD visibility goes to one player. Callers use only the static send methods, after
 * init has registered the message types.
 */
package com.fenranor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class VerityStageNetwork {
    private static final String PROTOCOL = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(FenraNorMod.MODID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );
    /**
     * Message ids follow registration order, so StageSyncPacket gets 0 and HudVisibilityPacket
     * gets 1. Reordering the calls or running init twice changes the ids, so both sides must run
     * init once in the same order.
     */
    private static int packetId = 0;

    private VerityStageNetwork() {}

    public static void init() {
        CHANNEL.registerMessage(packetId++, StageSyncPacket.class, StageSyncPacket::encode, StageSyncPacket::decode, StageSyncPacket::handle);
        CHANNEL.registerMessage(packetId++, HudVisibilityPacket.class, HudVisibilityPacket::encode, HudVisibilityPacket::decode, HudVisibilityPacket::handle);
    }

    public static void sendTo(ServerPlayer player, int stage) {
        // Called on login, respawn and dimension change to bring that one client up to date.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new StageSyncPacket(stage));
    }

    public static void broadcast(int stage) {
        // Sends to every connected player; the tick handler calls it when the stage advances.
        CHANNEL.send(PacketDistributor.ALL.noArg(), new StageSyncPacket(stage));
    }

    public static void sendHudVisibilityTo(ServerPlayer player, boolean visible) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new HudVisibilityPacket(visible));
    }
}
