// Stand-in for Forge's ForgeConfigSpec: boolean values in a TOML file, through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;

public final class ForgeConfigSpec {
    private final List<BooleanValue> values = new ArrayList<>();
    private CommentedFileConfig file;

    public void load(Path path) {
        file = CommentedFileConfig.builder(path).sync().build();
        file.load();
        for (BooleanValue value : values) {
            // Only missing keys get filled; Forge also resets stored values of the wrong type to
            // defaults.
            if (file.contains(value.path)) continue;
            file.set(value.path, value.defaultValue);
            file.setComment(value.path, value.comment);
        }
        file.save();
    }

    public static final class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String path = "", comment;

        public Builder push(String name) { path += name + "."; return this; }
        public Builder pop() { path = path.replaceAll("[^.]*\\.$", ""); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return spec; }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(spec, path + name, defaultValue, comment);
            spec.values.add(value);
            comment = null;
            return value;
        }
    }

    public record BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue, String comment) {
        public void set(Boolean value) { spec.file.set(path, value); }
        public void save() { spec.file.save(); }

        public Boolean get() {
            if (spec.file == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.file.get(path);
        }
    }
}
