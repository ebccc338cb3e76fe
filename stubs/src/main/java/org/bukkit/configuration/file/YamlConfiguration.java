// Stand-in for the Bukkit API: reads a YAML file into a configuration; a missing file reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    YamlConfiguration(final Map<String, Object> root) {
        super(root);
    }

    public static YamlConfiguration loadConfiguration(final File file) {
        if (!file.exists()) return new YamlConfiguration(new LinkedHashMap<String, Object>());
        try (InputStream in = Files.newInputStream(file.toPath())) {
            final Map<String, Object> root = new Yaml().load(in);
            return new YamlConfiguration(root == null ? new LinkedHashMap<String, Object>() : root);
        } catch (IOException e) {
            // Bukkit logs a read failure and returns an empty configuration instead of throwing.
            throw new IllegalArgumentException("Cannot load " + file, e);
        }
    }
}
