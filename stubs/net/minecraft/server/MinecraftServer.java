// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;

public final class MinecraftServer {
    public final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public long dayTime;

    public ServerLevel m_129783_() { return levels.get("overworld"); }
}
