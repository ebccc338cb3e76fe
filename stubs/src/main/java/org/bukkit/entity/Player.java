// Stand-in for the Bukkit API: a player that holds permissions, experience and the messages it got.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends LivingEntity implements CommandSender, ProjectileSource {

    private final UUID uniqueId = UUID.randomUUID();
    private final World world;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private int totalExperience;

    public Player(final World world) {
        this.world = world;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }

    public void addPermission(final String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(final String permission) {
        // Only the exact strings added here count. Bukkit also grants permissions through their
        // defaults, such as those open to everyone or to operators.
        return permissions.contains(permission);
    }

    public void giveExp(final int amount) {
        totalExperience += amount;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    @Override
    public void sendMessage(final String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }
}
