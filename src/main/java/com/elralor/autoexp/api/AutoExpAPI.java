package com.elralor.autoexp.api;

import com.elralor.autoexp.AutoExp;
import com.mww.autoexp.core.configuration.ConfigManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Per-player toggle and world check shared by every listener.
 */
public class AutoExpAPI {

    private final AutoExp plugin;
    private final ConfigManager configManager;

    public AutoExpAPI(final AutoExp plugin) {
        this.plugin = plugin;
        this.configManager = new ConfigManager(plugin);
    }

    /***
     * Gets the AutoExp status of the player
     * @param player The player to check on
     * @return the status of the player. true: AutoExp enabled, false: AutoExp disabled
     */
    public boolean getStatus(final Player player) {
        final FileConfiguration data = plugin.getData();
        // A player with no entry under players.<uuid> reads as false, so AutoExp stays off until
        // setStatus enables it.
        if (data.getBoolean("players." + player.getUniqueId())) return true;
        else return false;
    }

    /***
     * Sets the AutoExp status of the player
     * @param player The player to set on
     * @param status The status to set to
     */
    public void setStatus(final Player player, final Boolean status) {
        final FileConfiguration data = plugin.getData();
        // Status is keyed by UUID, so it survives name changes. A null status removes the key,
        // which then reads back as false.
        data.set("players." + player.getUniqueId(), status);
        configManager.save("data.yml");
    }

    /***
     * Checks whether a world is enabled
     * @param world The world to check on
     * @return True if the world is enabled, false if not
     */
    public boolean isEnabledWorld(final String world) {
        // The world name must match an entry in enabled-worlds exactly. An empty or absent list
        // enables no world.
        return plugin.getConfig().getStringList("enabled-worlds").contains(world);
    }

}
