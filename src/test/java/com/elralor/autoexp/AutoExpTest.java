/*
 * Each test starts the plug-in on a new server rooted in a fresh temporary folder, so config.yml,
 * messages.yml and data.yml always begin as copied from the jar. The tests then drive it the way
 * the server would: commands go through Server.dispatch, and status and world checks go through
 * AutoExp.getApi(). Player keeps every message it is sent, so each assertion on getMessages()
 * covers everything that player received since it was created. Calling enable() again inside a
 * test builds a second server over the same folder, which acts as a restart.
 */
package com.elralor.autoexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Start, the /autoexp commands and the API, through the plug-in as the stand-in server enables it.
 */
public class AutoExpTest {

    /**
     * JUnit gives each test its own empty folder and deletes it afterwards, so files written by
     * one test never reach another.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    private AutoExp plugin;
    private File dataFolder;
    /**
     * The player stands in "world", which onlyListedWorldsAreEnabled shows to be an enabled world.
     */
    private final Player player = new Player(new World("world"));

    private void enable() throws Exception {
        // The version string decides ServerVersion: "1.21.4-R0.1-SNAPSHOT" is cut at '-' and split
        // on dots into 1 and 21, giving V1_21.
        server = new Server(folder.getRoot(), "1.21.4-R0.1-SNAPSHOT");
        // load reads plugin.yml from the test class path, builds the main class and runs onEnable,
        // so the plug-in is fully started when this returns.
        plugin = (AutoExp) server.load(AutoExp.class.getClassLoader());
    }

    @Before
    public void setUp() throws Exception {
        enable();
        // Server.load names the data folder plugins/ followed by the name in plugin.yml.
        dataFolder = new File(folder.getRoot(), "plugins/AutoExp");
    }

    @Test
    public void startWritesTheFilesAndSetsTheApiAndTheExecutor() {
        for (final String name : new String[] {"config.yml", "messages.yml", "data.yml"}) {
            assertTrue(name, new File(dataFolder, name).isFile());
        }
        assertNotNull(AutoExp.getApi());
        // assertSame checks that setup registered this very CommandManager instance as the
        // executor, not some other executor.
        assertSame(plugin.commandManager, plugin.getCommand("autoexp").getExecutor());
    }

    @Test
    public void helpSendsEachLineWithColoursOrNoPermission() {
        player.addPermission("autoexp.cmd.help");
        assertTrue(server.dispatch(player, "autoexp help"));
        // CommandManager matches the name and aliases with equalsIgnoreCase, so this passes only
        // if "H", in any case, is the name or an alias of the help subcommand.
        assertTrue(server.dispatch(player, "autoexp H"));
        final String[] lines = {"\u00A76AutoExp commands:", "\u00A7e/autoexp help \u00A77- Shows this help message", "\u00A7e/autoexp reload \u00A77- Reload the plugin's files"};
        assertEquals(Arrays.asList(lines[0], lines[1], lines[2], lines[0], lines[1], lines[2]), player.getMessages());

        final Player other = new Player(new World("world"));
        // A player without autoexp.cmd.help must get only the refusal and none of the help lines.
        server.dispatch(other, "autoexp hel");
        assertEquals(Collections.singletonList("\u00A7cYou do not have permission to do that."), other.getMessages());
    }

    @Test
    public void reloadRereadsConfigOnlyWithPermission() throws Exception {
        assertFalse(AutoExp.getApi().isEnabledWorld("nether"));
        final File config = new File(dataFolder, "config.yml");
        final String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        // This adds nether to the list on disk only. It relies on config.yml containing a line
        // that is exactly "  - world" with two spaces of indent.
        Files.write(config.toPath(), text.replace("  - world", "  - world\n  - nether").getBytes(StandardCharsets.UTF_8));

        final Player other = new Player(new World("world"));
        server.dispatch(other, "autoexp reload");
        assertEquals(Collections.singletonList("\u00A7cYou do not have permission to do that."), other.getMessages());
        // The refused reload must not reread the file, so nether stays disabled.
        assertFalse(AutoExp.getApi().isEnabledWorld("nether"));

        // Player.hasPermission matches exact strings only, so this passes only if reload itself
        // accepts the autoexp.* node.
        player.addPermission("autoexp.*");
        server.dispatch(player, "autoexp reload");
        assertEquals(Collections.singletonList("\u00A7aAutoExp reloaded."), player.getMessages());
        assertTrue(AutoExp.getApi().isEnabledWorld("nether"));
    }

    @Test
    public void unknownOrMissingSubcommandShowsTheUsage() {
        assertFalse(server.dispatch(player, "autoexp foo"));
        assertFalse(server.dispatch(player, "autoexp"));
        // Server.dispatch sends the plugin.yml usage, with <command> replaced by the typed label,
        // whenever the executor returns false. An unknown word and a missing word both lead there,
        // so the usage appears twice.
        assertEquals(Arrays.asList("/autoexp <help|reload>", "/autoexp <help|reload>"), player.getMessages());
    }

    @Test
    public void statusIsSavedToDataYmlAndKeptOverARestart() throws Exception {
        final Player second = new Player(new World("world"));
        AutoExp.getApi().setStatus(player, true);
        assertTrue(AutoExp.getApi().getStatus(player));
        // The status must already be on disk under players.<uuid> straight after setStatus, with
        // no save or shutdown in between.
        assertTrue(YamlConfiguration.loadConfiguration(new File(dataFolder, "data.yml")).getBoolean("players." + player.getUniqueId()));

        // The new server reuses the same folder, and ConfigManager.load copies a file from the jar
        // only when it is missing, so the saved data.yml survives.
        enable();
        assertTrue(AutoExp.getApi().getStatus(player));
        // A player with no stored entry reads as false.
        assertFalse(AutoExp.getApi().getStatus(second));

        AutoExp.getApi().setStatus(player, null);
        assertFalse(AutoExp.getApi().getStatus(player));
        // Setting null removes the key, as FileConfiguration.set does for null, so the UUID
        // disappears from the file text.
        assertFalse(new String(Files.readAllBytes(new File(dataFolder, "data.yml").toPath()), StandardCharsets.UTF_8).contains(player.getUniqueId().toString()));
    }

    @Test
    public void onlyListedWorldsAreEnabled() {
        assertTrue(AutoExp.getApi().isEnabledWorld("world"));
        // Names are compared exactly, so neither a different case nor a similar name counts.
        assertFalse(AutoExp.getApi().isEnabledWorld("World"));
        assertFalse(AutoExp.getApi().isEnabledWorld("world_nether"));
    }
}
