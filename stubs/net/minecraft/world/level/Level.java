// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.function.LongSupplier;

public class Level {
    private final boolean clientSide;
    private final LongSupplier dayTime;

    public Level(boolean clientSide, LongSupplier dayTime) {
        this.clientSide = clientSide;
        this.dayTime = dayTime;
    }

    public boolean m_5776_() { return clientSide; }
    public long m_46468_() { return dayTime.getAsLong(); }
}
