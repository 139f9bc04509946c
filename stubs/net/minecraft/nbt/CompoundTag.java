// Stand-in for Minecraft's CompoundTag: named numbers as Properties text.
package net.minecraft.nbt;

import java.util.Properties;

public record CompoundTag(Properties values) {
    public CompoundTag() { this(new Properties()); }

    /**
     * A non-numeric value throws here; NBT's getInt gives 0.
     */
    public int m_128451_(String key) { return Integer.parseInt(values.getProperty(key, "0")); }
    public long m_128454_(String key) { return Long.parseLong(values.getProperty(key, "0")); }
    public void m_128405_(String key, int value) { values.setProperty(key, String.valueOf(value)); }
    public void m_128356_(String key, long value) { values.setProperty(key, String.valueOf(value)); }
}
