// Stand-in for the Bukkit API: a tree of values read and written on dotted paths, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;

    FileConfiguration(final Map<String, Object> root) {
        this.root = root;
    }

    private Object get(final String path) {
        Object node = root;
        for (final String key : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(final String path, final Object value) {
        final String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) section.remove(keys[keys.length - 1]);
        else section.put(keys[keys.length - 1], value);
    }

    public boolean getBoolean(final String path) {
        // Bukkit falls back to defaults, such as those getConfig sets from the jar. This stub has
        // none, so a missing key reads false.
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(final String path) {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(final String path) {
        final List<String> list = new ArrayList<>();
        final Object value = get(path);
        if (value instanceof List) {
            // Every entry becomes text here, null included, where Bukkit keeps only strings and
            // primitive wrappers.
            for (final Object entry : (List<?>) value) list.add(String.valueOf(entry));
        }
        return list;
    }

    public void save(final File file) throws IOException {
        final DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, out);
        }
    }
}
