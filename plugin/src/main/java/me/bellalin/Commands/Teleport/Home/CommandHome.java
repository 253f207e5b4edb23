/*
 * Teleports the calling player to one of their saved homes, or lists their home names when no
 * argument is given. Homes are read from the shared configuration kept by the sethome command,
 * under the player name and the lower-cased home name, with world name, coordinates, yaw and pitch
 * as children. The console is turned away and the home permission is needed. One argument
 * teleports, none lists, and two or more fall through to a false return.
 */
package me.bellalin.Commands.Teleport.Home;

import java.util.Set;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHome implements CommandExecutor{
    private org.bukkit.plugin.Plugin instance = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("home")) {
            if (!sender.hasPermission("utilisals.home")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
                return true;
            } else {

                //HOMES TELEPORTEN // 1 ARGS
                if (args.length == 1) {
                    // A name the player has no home under gets the "no homes" reply below.
                    if (CommandSetHome.cfg.getString(p.getName() + "." + args[0].toLowerCase()) != null) {
                        // Reads the six fields written by sethome under playerName.homename.
                        String world = CommandSetHome.cfg.getString(p.getName() + "." + args[0].toLowerCase() + ".world");
                        double x = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".x");
                        double y = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".y");
                        double z = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".z");
                        double yaw = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".yaw");
                        double pitch = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".pitch");


                        //SET VALUE LOCATION
                        Location loc = new Location(Bukkit.getWorld(world), x, y, z);
                        // Yaw and pitch are stored as doubles and narrowed back to float; they are
                        // set separately because the four-argument Location constructor leaves
                        // both at zero.
                        loc.setPitch((float) pitch);
                        loc.setYaw((float) yaw);

                        //TELEPORTEN
                        p.teleport(loc);
                        p.sendMessage("§eYou are now at your §ahome!");
                    } else {
                        p.sendMessage("§eYou don't have any homes! Use /sethome (homename)");
                    }
                    return true;
                }


                //Als de speler home doet en niks er achter zet
                if (args.length == 0) {
                    // The path with a trailing dot stands for the player's own section, which
                    // exists once they have set a home.
                    if (CommandSetHome.cfg.getString(p.getName() + ".") != null){
                        // getKeys(false) returns only the direct children, the home names, not
                        // their coordinate keys.
                        Set<String> homenames = CommandSetHome.cfg.getConfigurationSection(p.getName()+ ".").getKeys(false);

                        //String met home namen maken
                        String homelist = "";
                        for (String s : homenames){
                            // The empty starting literal marks the first name, which gets a
                            // leading space and no separator; later names get a comma. Homes
                            // "base" and "farm" give " §abase§2, §afarm".
                            if (homelist == ""){
                                homelist = " §a" + s;
                            } else {
                                homelist = homelist + "§2, §a" + s;
                            }
                        }
                        //ALLE HOMES SENDEN
                        p.sendMessage("§3§l§m------§b §r§bYour Homes §3§l§m------");
                        // All names are sent as one line under the header.
                        p.sendMessage(homelist);
                        p.sendMessage("§eUse /home (homename) to teleport to that home!");
                        return true;
                    } else {
                        p.sendMessage("§aYou don't have any homes! Use /sethome (homename) to set your home!");
                        return true;
                    }
                }

            }

        }
        // Returning false makes Bukkit show the usage text for two or more arguments.
        return false;
    }
    }
