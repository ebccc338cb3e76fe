package com.mww.autoexp.core.configuration;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads and saves the plugin's YAML files by name in its data folder. What is loaded is shared by
 * every instance, so a file saved through one instance holds the changes made through another.
 */
public class ConfigManager {

    private static final Map<String, FileConfiguration> configs = new HashMap<>();

    private final JavaPlugin plugin;

    public ConfigManager(final JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Copies the file out of the jar the first time, so a file already on disk is kept, then reads it.
     */
    public void load(final String name) {
        final File file = new File(plugin.getDataFolder(), name);
        if (!file.exists()) plugin.saveResource(name, false);
        configs.put(name, YamlConfiguration.loadConfiguration(file));
    }

    public void save(final String name) {
        try {
            configs.get(name).save(new File(plugin.getDataFolder(), name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration get(final String name) {
        return configs.get(name);
    }
}
