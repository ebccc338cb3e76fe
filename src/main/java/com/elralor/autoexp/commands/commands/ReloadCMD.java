/*
 * Reload subcommand that, for a sender holding autoexp.cmd.reload or autoexp.*, sends the success
 * message and reloads config.yml; with any argument count other than one it does nothing.
 */
package com.elralor.autoexp.commands.commands;

import com.elralor.autoexp.AutoExp;
import com.elralor.autoexp.commands.SubManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCMD extends SubManager {

    public ReloadCMD(final AutoExp plugin) {
        super(plugin);
    }

    @Override
    public void onCommand(final CommandSender sender, final String[] args, final AutoExp plugin) {
        if (args.length == 1) {
            if (sender.hasPermission("autoexp.cmd.reload") || sender.hasPermission("autoexp.*")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("commands.reload.success")));
                // JavaPlugin.reloadConfig rereads only config.yml, so messages.yml and data.yml
                // keep their loaded contents; the success message goes out before the reload runs.
                plugin.reloadConfig();
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
            }
        }
    }

    @Override
    public String name() {
        return "reload";
    }

    @Override
    public String info() {
        return "Reload the plugin's files";
    }

    @Override
    public String[] aliases() {
        return new String[] {};
    }
}
