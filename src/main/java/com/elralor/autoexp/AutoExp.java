/*
 * Plugin entry point that, on enable, publishes a static API object, prepares config.yml,
 * messages.yml and data.yml, sets up commands, and registers the experience listeners. Listeners
 * and commands read settings and player toggles back through getMessages, getData, getConfig and
 * the static getApi, so onEnable must finish before any of them run.
 */
package com.elralor.autoexp;

import com.elralor.autoexp.api.AutoExpAPI;
import com.elralor.autoexp.commands.CommandManager;
import com.elralor.autoexp.listener.blockBreak;
import com.elralor.autoexp.listener.breedAnimal;
import com.elralor.autoexp.listener.catchFish;
import com.elralor.autoexp.listener.mobKill;
import com.elralor.autoexp.listener.smeltItem;
import com.elralor.autoexp.listener.useBottle;
import com.mww.autoexp.core.compatibility.ServerVersion;
import com.mww.autoexp.core.configuration.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoExp extends JavaPlugin {

    public CommandManager commandManager;
    public ConfigManager configManager;

    private static AutoExpAPI api;

    public void onEnable() {
        // Assigned first so the static getApi is non-null before any listener is registered;
        // before onEnable runs it returns null.
        AutoExp.api = new AutoExpAPI(this);

        saveDefaultConfig();

        // Each file is loaded and then saved, and getMessages and getData read from this manager
        // afterwards.
        configManager = new ConfigManager(this);
        configManager.load("messages.yml");
        configManager.save("messages.yml");
        configManager.load("data.yml");
        configManager.save("data.yml");

        commandManager = new CommandManager(this);
        commandManager.setup();

        // Register listeners
        if (ServerVersion.getServerVersion().isGreaterThan(ServerVersion.V1_10)) {
            // The breeding listener is registered only when the server version is greater than
            // V1_10; the other five are registered on every version.
            Bukkit.getPluginManager().registerEvents(new breedAnimal(this), this);
        }
        Bukkit.getPluginManager().registerEvents(new mobKill(this), this);
        Bukkit.getPluginManager().registerEvents(new blockBreak(this), this);
        Bukkit.getPluginManager().registerEvents(new smeltItem(this), this);
        Bukkit.getPluginManager().registerEvents(new catchFish(this), this);
        Bukkit.getPluginManager().registerEvents(new useBottle(this), this);

    }

    public FileConfiguration getMessages() {
        return configManager.get("messages.yml");
    }

    public FileConfiguration getData() {
        return configManager.get("data.yml");
    }

    public static AutoExpAPI getApi() {
        return api;
    }

}
