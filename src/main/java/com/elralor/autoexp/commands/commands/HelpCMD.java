/*
 * Help subcommand that, for a sender holding autoexp.cmd.help or autoexp.*, prints each line of
 * the commands.help list from messages.yml with & colour codes translated, and otherwise sends the
 * no-permission message.
 */
package com.elralor.autoexp.commands.commands;

import com.elralor.autoexp.AutoExp;
import com.elralor.autoexp.commands.SubManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class HelpCMD extends SubManager {

    public HelpCMD(final AutoExp plugin) {
        super(plugin);
    }

    @Override
    public void onCommand(final CommandSender sender, final String[] args, final AutoExp plugin) {
        // Acts only when exactly one argument is given; with any other count nothing is sent.
        if (args.length == 1) {
            if (sender.hasPermission("autoexp.cmd.help") || sender.hasPermission("autoexp.*")) {
                for (String line : plugin.getMessages().getStringList("commands.help")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
                }
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("no-permission")));
            }
        }
    }

    @Override
    public String name() {
        return "help";
    }

    @Override
    public String info() {
        return "Shows this help message";
    }

    @Override
    public String[] aliases() {
        return new String[] {"h", "hel"};
    }
}
