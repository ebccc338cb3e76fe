// Stand-in for the Bukkit API: the item types that the tests use.
package org.bukkit;

public enum Material {
    AIR,
    DIAMOND_PICKAXE,
    DIAMOND_SWORD,
    FISHING_ROD
}
