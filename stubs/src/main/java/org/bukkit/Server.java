// Stand-in for the Bukkit server: loads the plug-ins in plugins/ and runs console lines as commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final String bukkitVersion;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server(final File folder, final String bukkitVersion) {
        this.folder = folder;
        this.bukkitVersion = bukkitVersion;
        // Each new Server replaces the one Bukkit returns, which lets a test enable again.
        // Bukkit's own setServer throws once a server is already set.
        Bukkit.setServer(this);
    }

    public String getBukkitVersion() {
        return bukkitVersion;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(final String name) {
        return commands.get(name.toLowerCase());
    }

    /** Reads plugin.yml through the loader, creates the main class and calls onEnable. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(final ClassLoader loader) throws Exception {
        final Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        final Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            for (final Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
                // A command with no usage in plugin.yml gets the text "null" here, where Bukkit
                // defaults the usage to a slash and the command name.
                commands.put(command.getKey().toLowerCase(), new PluginCommand(String.valueOf(command.getValue().get("usage"))));
            }
        }
        final JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(new File(new File(folder, "plugins"), (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    /** Runs one command line for the sender. When the executor returns false, the sender gets the usage. */
    public boolean dispatch(final CommandSender sender, final String line) {
        final String[] words = line.trim().split("\\s+");
        final PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Known: " + commands.keySet());
            return false;
        }
        // The permission declared for the command in plugin.yml is not checked in this stub.
        // Bukkit's PluginCommand tests it before calling the executor.
        final boolean handled = command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        if (!handled) sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        return handled;
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server(new File("."), args.length > 0 ? args[0] : "1.21.4-R0.1-SNAPSHOT");
        final File plugins = new File("plugins");
        plugins.mkdirs();
        for (final File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
            final JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
            System.out.println("Enabled " + plugin.getClass().getName() + " from " + jar.getName());
        }
        System.out.println("Stand-in server " + server.getBukkitVersion() + " ready; type a command, or stop");
        final CommandSender console = new CommandSender() {
            @Override
            public void sendMessage(final String message) {
                System.out.println(message);
            }

            @Override
            public boolean hasPermission(final String permission) {
                return true;
            }
        };
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty()) server.dispatch(console, line);
        }
        System.out.println("Stopped");
    }
}
