// Stand-in for Minecraft's DimensionDataStorage: <name>.dat as Properties text.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public record DimensionDataStorage(Path folder, Map<String, SavedData> cache) {
    public DimensionDataStorage(Path folder) { this(folder, new HashMap<>()); }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            CompoundTag tag = new CompoundTag();
            try (Reader reader = Files.newBufferedReader(folder.resolve(key + ".dat"))) {
                tag.values().load(reader);
            } catch (NoSuchFileException e) {
                return create.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return load.apply(tag);
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().dirty) continue;
            entry.getValue().dirty = false;
            try (Writer writer = Files.newBufferedWriter(Files.createDirectories(folder).resolve(entry.getKey() + ".dat"))) {
                entry.getValue().m_7176_(new CompoundTag()).values().store(writer, null);
            }
        }
    }
}
