/*
 * Keeps progress in one SavedData record named fenranor_progress. The stage only rises, one step
 * at a time through advanceOneStage, and stops at 6. The tick handler sets the last seen day. Both
 * mutators flag the record with m_77762_ so it is written back through m_7176_.
 */
package com.fenranor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * World saved data holding the current stage (1-6) and the last day seen.
 */
public class VerityStageData extends SavedData {
    private static final String DATA_NAME = "fenranor_progress";

    private int stage = 1;
    private long lastSeenDay = 0L;

    public static VerityStageData get(ServerLevel level) {
        // Passes load for stored data and the constructor for a fresh record, which starts at
        // stage 1 and day 0.
        return level.m_8895_().m_164861_(VerityStageData::load, VerityStageData::new, DATA_NAME);
    }

    public static VerityStageData load(CompoundTag tag) {
        VerityStageData data = new VerityStageData();
        // Clamps the stored value, so 0 loads as 1 and 9 loads as 6.
        data.stage = Math.max(1, Math.min(6, tag.m_128451_("Stage")));
        data.lastSeenDay = tag.m_128454_("LastSeenDay");
        return data;
    }

    public int getStage() {
        return Math.max(1, Math.min(6, stage));
    }

    public long getLastSeenDay() { return lastSeenDay; }

    public void setLastSeenDay(long day) {
        // Flags the record only on a real change, so calling this every tick with the same day
        // adds no extra writes.
        if (this.lastSeenDay != day) {
            this.lastSeenDay = day;
            this.m_77762_();
        }
    }

    public boolean advanceOneStage() {
        // Returns false at 6 so callers broadcast only when the stage really changed.
        if (stage >= 6) return false;
        stage++;
        this.m_77762_();
        return true;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // These keys must match the ones read in load.
        tag.m_128405_("Stage", getStage());
        tag.m_128356_("LastSeenDay", lastSeenDay);
        return tag;
    }
}
