// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

public final class ServerPlayer {
    public ServerLevel level;

    public ServerPlayer(ServerLevel level) { this.level = level; }
    public ServerLevel m_284548_() { return level; }
}
