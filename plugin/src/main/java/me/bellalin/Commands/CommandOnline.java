/*
 * Lists online players for senders with utilisals.online, console included: it builds a
 * comma-separated list of names, then sends a count line measured against the server's maximum
 * player slots, followed by the list itself. Senders without the permission get the
 * Permission_Message text from the config.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandOnline implements CommandExecutor {

    private Plugin instance = Main.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The console may run this too.

        if (cmd.getName().equalsIgnoreCase("online")) {
            if (sender.hasPermission("utilisals.online")) {
                String text = "";
                for (Player players : Bukkit.getServer().getOnlinePlayers()) {

                    // The empty string marks the first name so no separator goes before it; for
                    // players A, B and C the text becomes "A§7, §fB§7, §fC".
                    if (text.equalsIgnoreCase("")) {
                        text = players.getName();
                    } else {
                        text = text + "§7, §f" + players.getName();
                    }
                }
                // Taken as an array length, the same array the loop walks; with nobody online the
                // count is 0 and the list line is empty.
                int onlineNum = Bukkit.getOnlinePlayers().length;
                int slotNum = Bukkit.getServer().getMaxPlayers();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6There are &e" + onlineNum + "&6/&e" + slotNum + " &6Players online now!"));
                sender.sendMessage(ChatColor.WHITE + text);
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
            }
        }    
        return true;
    }
}
