package com.elralor.autoexp.commands;

import com.elralor.autoexp.AutoExp;
import com.elralor.autoexp.commands.commands.HelpCMD;
import com.elralor.autoexp.commands.commands.ReloadCMD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /autoexp. It picks the subcommand whose name or alias is the first argument.
 */
public class CommandManager implements CommandExecutor {

    private final AutoExp plugin;
    private final List<SubManager> commands = new ArrayList<>();

    public CommandManager(final AutoExp plugin) {
        this.plugin = plugin;
    }

    public void setup() {
        plugin.getCommand("autoexp").setExecutor(this);
        commands.add(new HelpCMD(plugin));
        commands.add(new ReloadCMD(plugin));
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // With no subcommand or an unknown one the server shows the usage from plugin.yml.
        if (args.length == 0) return false;
        for (final SubManager sub : commands) {
            if (sub.name().equalsIgnoreCase(args[0]) || Arrays.stream(sub.aliases()).anyMatch(args[0]::equalsIgnoreCase)) {
                sub.onCommand(sender, args, plugin);
                return true;
            }
        }
        return false;
    }

}
