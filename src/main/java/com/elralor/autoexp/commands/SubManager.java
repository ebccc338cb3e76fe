package com.elralor.autoexp.commands;

import com.elralor.autoexp.AutoExp;

import org.bukkit.command.CommandSender;

/**
 * A subcommand of /autoexp. CommandManager hands it the whole argument list, subcommand name
 * included.
 */
public abstract class SubManager {

    protected final AutoExp plugin;

    public SubManager(final AutoExp plugin) {
        this.plugin = plugin;
    }

    public abstract void onCommand(final CommandSender sender, final String[] args, final AutoExp plugin);

    public abstract String name();

    public abstract String info();

    public abstract String[] aliases();

}
