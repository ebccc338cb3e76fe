/*
 * Each test starts the plug-in on a new server and switches the shared player's status on. It then
 * fires Bukkit events through the plugin manager straight at the listeners and checks the number
 * left on each event. A transfer shows as the event's experience set to 0, the player's total
 * raised by that amount and one chat message naming the reason. An event that is left alone keeps
 * its number and gives the player nothing. Calling enable again with an older version string shows
 * how the ServerVersion read at start changes what the listeners do.
 */
package com.elralor.autoexp;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The six listeners, with events fired through the stand-in server at the enabled plug-in.
 */
public class ListenerTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private AutoExp plugin;
    private final Player player = new Player(new World("world"));

    private void enable(final String version) throws Exception {
        // The new server replaces the one Bukkit returns, so fire reaches the listeners of the
        // plug-in enabled last.
        plugin = (AutoExp) new Server(folder.getRoot(), version).load(AutoExp.class.getClassLoader());
        // Status on makes a transfer the default, and each test switches off what it needs to.
        AutoExp.getApi().setStatus(player, true);
    }

    @Before
    public void setUp() throws Exception {
        enable("1.21.4-R0.1-SNAPSHOT");
    }

    private void hold(final Material type, final Enchantment... enchantments) {
        final ItemStack item = new ItemStack(type);
        // Each enchantment is added at level 1. The last argument asks to ignore the level
        // restriction.
        for (final Enchantment enchantment : enchantments) item.getItemMeta().addEnchant(enchantment, 1, true);
        // Each call puts a new item in the main hand, replacing the previous one and its
        // enchantments.
        player.getInventory().setItemInMainHand(item);
    }

    private void assertReceived(final int exp, final int total, final String reason) {
        // Both checks count everything since the player was created, so a second transfer or an
        // extra message breaks this.
        assertEquals(total, player.getTotalExperience());
        assertEquals(Collections.singletonList("\u00A7aYou received \u00A7e" + exp + " \u00A7aexp from " + reason + ". Total: \u00A7e" + total), player.getMessages());
    }

    private <T extends Event> T fire(final T event) {
        // The call goes through the static Bukkit door, that is, the latest server's plugin
        // manager.
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private BlockBreakEvent mine(final int exp) {
        return fire(new BlockBreakEvent(player, exp));
    }

    @Test
    public void miningWithAutoexpForce() throws Exception {
        // Setting null removes the stored status, so autoexp.force alone must make the transfer
        // happen.
        AutoExp.getApi().setStatus(player, null);
        player.addPermission("autoexp.force");
        hold(Material.DIAMOND_PICKAXE);
        assertEquals(0, mine(7).getExpToDrop());
        assertReceived(7, 7, "Mining");
    }

    @Test
    public void killingAMob() throws Exception {
        hold(Material.DIAMOND_SWORD);
        // A death with no killer keeps its 4 experience.
        assertEquals(4, fire(new EntityDeathEvent(new LivingEntity(), 4)).getDroppedExp());
        final LivingEntity zombie = new LivingEntity();
        zombie.setKiller(player);
        // A non-player victim with a player killer moves its 5 to the killer and counts as PvE.
        assertEquals(0, fire(new EntityDeathEvent(zombie, 5)).getDroppedExp());
        assertReceived(5, 5, "PvE");
    }

    @Test
    public void killingAPlayer() throws Exception {
        hold(Material.DIAMOND_SWORD);
        final Player victim = new Player(new World("world"));
        victim.setKiller(player);
        // A Player victim counts as PvP.
        assertEquals(0, fire(new EntityDeathEvent(victim, 8)).getDroppedExp());
        assertReceived(8, 8, "PvP");
    }

    @Test
    public void breeding() throws Exception {
        // A null breeder and a non-player breeder both keep their 5. Only a Player breeder
        // receives the experience.
        assertEquals(5, fire(new EntityBreedEvent(null, 5)).getExperience());
        assertEquals(5, fire(new EntityBreedEvent(new LivingEntity(), 5)).getExperience());
        assertEquals(0, fire(new EntityBreedEvent(player, 3)).getExperience());
        assertReceived(3, 3, "Breeding");
    }

    @Test
    public void smeltingAndNoMessageForNothing() throws Exception {
        assertEquals(0, fire(new FurnaceExtractEvent(player, 4)).getExpToDrop());
        // Extracting with 0 experience must send no message, which assertReceived checks because
        // it expects exactly one message.
        fire(new FurnaceExtractEvent(player, 0));
        assertReceived(4, 4, "Smelting");
    }

    @Test
    public void fishing() throws Exception {
        hold(Material.FISHING_ROD);
        assertEquals(0, fire(new PlayerFishEvent(player, 6)).getExpToDrop());
        assertReceived(6, 6, "Fishing");
    }

    @Test
    public void experienceBottleFromAPlayerOnly() throws Exception {
        // A bottle with no shooter keeps its 10. Only a bottle thrown by a player moves its
        // experience.
        assertEquals(10, fire(new ExpBottleEvent(new ThrownExpBottle(null), 10)).getExperience());
        assertEquals(0, fire(new ExpBottleEvent(new ThrownExpBottle(player), 9)).getExperience());
        assertReceived(9, 9, "Experience Bottle");
    }

    @Test
    public void worldToggleAndStatusGateTheTransfer() throws Exception {
        hold(Material.DIAMOND_PICKAXE);
        final Player elsewhere = new Player(new World("world_nether"));
        AutoExp.getApi().setStatus(elsewhere, true);
        elsewhere.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));
        // world_nether is not listed, so the 7 stays on the event even though status is on.
        assertEquals(7, fire(new BlockBreakEvent(elsewhere, 7)).getExpToDrop());

        // The change is made on the live config with no reload, so the listener must read the
        // toggle on each event.
        plugin.getConfig().set("toggle-features.blocks", false);
        assertEquals(7, mine(7).getExpToDrop());

        plugin.getConfig().set("toggle-features.blocks", true);
        AutoExp.getApi().setStatus(player, false);
        assertEquals(7, mine(7).getExpToDrop());
        // None of the three cases gave anything, so the total is still 0.
        assertEquals(0, player.getTotalExperience());
    }

    @Test
    public void mendingKeepsTheOrbsUnlessIgnored() throws Exception {
        hold(Material.DIAMOND_PICKAXE, Enchantment.UNBREAKING, Enchantment.MENDING);
        // With Mending on the held tool, the orbs stay on the event so Mending can use them.
        assertEquals(7, mine(7).getExpToDrop());
        assertEquals(0, player.getTotalExperience());

        hold(Material.DIAMOND_PICKAXE, Enchantment.UNBREAKING);
        // Unbreaking alone does not hold the orbs back, so 2 is moved.
        assertEquals(0, mine(2).getExpToDrop());

        hold(Material.DIAMOND_PICKAXE, Enchantment.MENDING);
        plugin.getConfig().set("ignore-mending", true);
        assertEquals(0, mine(7).getExpToDrop());
        // With ignore-mending set, the 7 is moved even with Mending, so the total is 2 + 7 = 9.
        assertEquals(9, player.getTotalExperience());
    }

    @Test
    public void oldServersSkipMendingAndBreeding() throws Exception {
        // "1.10.2" reads as V1_10, and on that version the breeding listener leaves the 3 on the
        // event.
        enable("1.10.2-R0.1-SNAPSHOT");
        assertEquals(3, fire(new EntityBreedEvent(player, 3)).getExperience());

        enable("1.8.8-R0.1-SNAPSHOT");
        hold(Material.DIAMOND_PICKAXE, Enchantment.MENDING);
        // On V1_8 the Mending check is skipped and the 7 is moved. assertReceived(7, 7) still
        // holds because the 1.10 breeding gave nothing.
        assertEquals(0, mine(7).getExpToDrop());
        assertReceived(7, 7, "Mining");
    }
}
