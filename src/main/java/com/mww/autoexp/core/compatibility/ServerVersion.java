package com.mww.autoexp.core.compatibility;

import org.bukkit.Bukkit;

/**
 * Minecraft 1.x versions by minor number, oldest first, so the declaration order compares them.
 */
public enum ServerVersion {
    V1_8, V1_9, V1_10, V1_11, V1_12, V1_13, V1_14, V1_15, V1_16, V1_17, V1_18, V1_19, V1_20, V1_21;

    /**
     * Reads the running version from Bukkit.getBukkitVersion(), for example 1.21.4-R0.1-SNAPSHOT.
     */
    public static ServerVersion getServerVersion() {
        final String[] numbers = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
        return valueOf("V" + numbers[0] + "_" + numbers[1]);
    }

    public boolean isGreaterThan(final ServerVersion other) {
        return compareTo(other) > 0;
    }
}
