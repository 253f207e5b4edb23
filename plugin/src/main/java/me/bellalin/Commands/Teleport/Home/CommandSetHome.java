/*
 * Sets a named home at the calling player's current position and keeps the homes file that the
 * delhome, home and homes commands also read and write. The file is loaded once into a static
 * configuration shared by those commands, and each new home is saved to disk at once. A home is
 * stored under the player name and the lower-cased home name, with world name, x, y, z, yaw and
 * pitch as children. An existing name is refused, so a home must be deleted before it can be
 * moved.
 */
package me.bellalin.Commands.Teleport.Home;

import java.io.File;
import java.io.IOException;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSetHome implements CommandExecutor{
    private org.bukkit.plugin.Plugin instance = Main.getInstance();
    /**
     * Relative path, resolved against the server's working directory.
     */
    public static File Homefile = new File("plugins/Utilisals", "homes.yml");
    /**
     * Loaded when this class is first used; every home command works on this one in-memory copy,
     * and only this command and delhome write it to disk.
     */
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(Homefile);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;
        //Sethome (commando)
        if (cmd.getName().equalsIgnoreCase("sethome")) {
            if (!sender.hasPermission("utilisals.sethome")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
            } else {

                //1 Args
                if (args.length == 1) {
                    // The world key tests whether the home exists; an existing home is never
                    // overwritten.
                    if (!cfg.isSet(p.getName() + "." + args[0].toLowerCase() + ".world")){
                        // The position is read when the command runs and stored as plain values,
                        // not as a Location.
                        String world = p.getWorld().getName();
                        double x = p.getLocation().getX();
                        double y = p.getLocation().getY();
                        double z = p.getLocation().getZ();
                        // Yaw and pitch are floats widened to double for storage; the home command
                        // narrows them back.
                        double yaw = p.getLocation().getYaw();
                        double pitch = p.getLocation().getPitch();
                        cfg.set(p.getName() + "." + args[0].toLowerCase() + ".world", world);
                        cfg.set(p.getName() + "." + args[0].toLowerCase() + ".x", x);
                        cfg.set(p.getName() + "." + args[0].toLowerCase() + ".y", y);
                        cfg.set(p.getName() + "." + args[0].toLowerCase() + ".z", z);
                        cfg.set(p.getName() + "." + args[0].toLowerCase() + ".yaw", yaw);
                        cfg.set(p.getName() + "." + args[0].toLowerCase() + ".pitch", pitch);
                        try {
                            // A failed save is printed and the player told; the home stays in memory
                            // until a later save succeeds.
                            cfg.save(Homefile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            p.sendMessage(ChatColor.RED + "The homes file could not be saved!");
                            return true;
                        }
                        p.sendMessage(ChatColor.DARK_AQUA + "Your home has been set!");
                    } else {
                        p.sendMessage(ChatColor.RED + "That home already exists!");
                    }
                } else {
                    // Any count other than one argument gets the usage line.
                    p.sendMessage(ChatColor.RED + "/sethome (homename)");
                }
            }
        }
        return true;
    }
    }
