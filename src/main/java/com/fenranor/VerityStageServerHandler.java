/*
 * Drives stage progression on the server. At the end of each tick of the level returned by
 * m_7654_().m_129783_(), it turns m_46468_() into a day count. Whenever that count passes the
 * stored day, it advances the stage by one and broadcasts the new stage. A player who joins,
 * respawns or changes dimension gets the current stage alone, read from that same level's data, so
 * every client HUD follows one shared record.
 */
package com.fenranor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FenraNorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class VerityStageServerHandler {
    private static final long TICKS_PER_DAY = 24000L;
    private VerityStageServerHandler() {}

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Handles only the END phase on a server-side ServerLevel, so each tick is counted once.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_() || !(event.level instanceof ServerLevel level)) return;
        // Other levels have their own data storage; without this check they would keep separate
        // stages that sendCurrentStage never reads.
        if (level != level.m_7654_().m_129783_()) return;

        // For example, 50000 ticks gives day 2; the max keeps a negative result at 0.
        long day = Math.max(0L, level.m_46468_() / TICKS_PER_DAY);
        VerityStageData data = VerityStageData.get(level);

        if (data.getLastSeenDay() == Long.MIN_VALUE) {
            data.setLastSeenDay(day);
            syncAll(level, data.getStage());
            return;
        }

        // Advances only one stage per change of day, even when several days pass at once: going
        // from day 1 to day 4 still raises the stage by one.
        if (day > data.getLastSeenDay()) {
            data.setLastSeenDay(day);
            if (data.advanceOneStage()) syncAll(level, data.getStage());
        } else if (day < data.getLastSeenDay()) {
            data.setLastSeenDay(day);
        }
    }

    @SubscribeEvent public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) sendCurrentStage(player);
    }
    @SubscribeEvent public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) sendCurrentStage(player);
    }
    @SubscribeEvent public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) sendCurrentStage(player);
    }

    private static void sendCurrentStage(ServerPlayer player) {
        // Progress is tracked in the overworld's data, whatever dimension the player is in
        VerityStageData data = VerityStageData.get(player.m_284548_().m_7654_().m_129783_());
        VerityStageNetwork.sendTo(player, data.getStage());
    }

    private static void syncAll(ServerLevel level, int stage) {
        VerityStageNetwork.broadcast(stage);
    }
}
