/*
 * Removes one named home of the calling player from the shared homes file kept by the sethome
 * command and saves the file at once. Only a player with the delhome permission can use it, and
 * exactly one argument, the home name, is accepted. The home is stored under the player name and
 * the lower-cased home name, so the match ignores case.
 */
package me.bellalin.Commands.Teleport.Home;

import java.io.IOException;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandDelhome implements CommandExecutor{
    private org.bukkit.plugin.Plugin instance = Main.getInstance();



    @Override
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("delhome")) {
            if (!sender.hasPermission("utilisals.delhome")){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
            } else {

                if (args.length == 1) {
                    // The path is playerName.homename in lower case, so "/delhome Base" finds the
                    // home saved as "base".
                    if (CommandSetHome.cfg.isSet(p.getName() + "." + args[0].toLowerCase())) {
                        // Clearing the parent key removes the whole home section; the child keys
                        // cleared below are then already gone.
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase(), null);
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase() + ".world", null);
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase() + ".x", null);
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase() + ".y", null);
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase() + ".z", null);
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase() + ".yaw", null);
                        CommandSetHome.cfg.set(p.getName() + "." + args[0].toLowerCase() + ".pitch", null);
                        try {
                            // A failed save is printed and the player told; the removal stays in
                            // memory until a later save succeeds.
                            CommandSetHome.cfg.save(CommandSetHome.Homefile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            p.sendMessage(ChatColor.RED + "The homes file could not be saved!");
                            return true;
                        }
                        // Confirmed only after the save succeeded.
                        p.sendMessage(ChatColor.DARK_AQUA + "Your home has been removed!");
                    } else {
                        p.sendMessage(ChatColor.RED + "That home doesn't exists!");
                    }
                } else {
                    // Any count other than one argument gets the usage line.
                    p.sendMessage(ChatColor.RED + "/delhome (homename)");
                }
            }
        }
        return true;
    }
    }
