/*
 * Changes game modes through four commands: gamemode takes a mode argument, while gmc, gms and gma
 * each set one fixed mode. Non-player senders are turned away first. Changing your own mode needs
 * utilisals.gamemode; changing another online player's also needs utilisals.gamemode.others, and
 * then the target gets a notice while the sender gets a confirmation. Denials send the
 * Permission_Message text from the plugin config, and every path returns true.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandGamemode implements CommandExecutor {

    /**
     * Read from Main at construction; used only to look up config messages.
     */
    private Plugin instance = Main.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Only players can issue these commands; the console gets the No_Player line.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("No_Player")));
            return true;
        }
        // The cast cannot fail because every non-player sender returned above.
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("gamemode")) {   //GAMEMODE
            // Checked on the sender, which is the same object as p.
            if (!sender.hasPermission("utilisals.gamemode")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
            } else {
                // With zero or more than two arguments neither branch runs and the command ends
                // without any message.
                if (args.length == 1) {
                    // Each mode accepts its number, full name or initial, compared ignoring case;
                    // for example "C", "creative" and "1" all select Creative. The single |
                    // evaluates all three comparisons but yields the same result as ||. An
                    // argument that matches none of the three blocks, such as "3", changes nothing
                    // and sends no message.
                    if ((args[0].equalsIgnoreCase("0")) | (args[0].equalsIgnoreCase("Survival")) | (args[0].equalsIgnoreCase("s"))) {
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYour gamemode has been set to &aSurvival"));
                    }
                    if ((args[0].equalsIgnoreCase("1")) | (args[0].equalsIgnoreCase("Creative")) | (args[0].equalsIgnoreCase("c"))) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYour gamemode has been set to &aCreative"));
                    }
                    if ((args[0].equalsIgnoreCase("2")) | (args[0].equalsIgnoreCase("Adventure")) | (args[0].equalsIgnoreCase("a"))) {
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYour gamemode has been set to &aAdventure"));
                    }

                } else if (args.length == 2) {
                    // Two arguments are mode then player name.
                    if (p.hasPermission("utilisals.gamemode.others")) {
                        // The second argument is the target name; only an online player is found,
                        // so an offline name gives null and falls to the usage line.
                        Player t = Bukkit.getServer().getPlayer(args[1]);
                        if (t != null) {
                            // Messages use the matched player's own name rather than the typed
                            // argument.
                            String targetname = t.getName();
                            // Same aliases as the one-argument form; each match returns at once,
                            // so the usage line below is reached only when the target is missing
                            // or the mode is unknown.
                            if ((args[0].equalsIgnoreCase("0")) || (args[0].equalsIgnoreCase("Survival")) || (args[0].equalsIgnoreCase("s"))) {
                                t.setGameMode(GameMode.SURVIVAL);
                                // The first message goes to the target, the second to the sender.
                                t.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYour gamemode has been set to &aSurvival"));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYou've changed the gamemode of &a" + targetname + " &eto Survival"));
                                return true;
                            }
                            if ((args[0].equalsIgnoreCase("1")) || (args[0].equalsIgnoreCase("Creative")) || (args[0].equalsIgnoreCase("c"))) {
                                t.setGameMode(GameMode.CREATIVE);
                                t.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYour gamemode has been set to &aCreative"));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYou've changed the gamemode of &a" + targetname + " &eto Creative"));
                                return true;
                            }
                            if ((args[0].equalsIgnoreCase("2")) || (args[0].equalsIgnoreCase("Adventure")) || (args[0].equalsIgnoreCase("a"))) {
                                t.setGameMode(GameMode.ADVENTURE);
                                t.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYour gamemode has been set to &aAdventure"));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&' , "&eYou've changed the gamemode of &a" + targetname + " &eto Adventure"));
                                return true;
                            }
                        }
                        // Reached when t is null or args[0] names no known mode.
                        p.sendMessage("§3Use /gm (0/1/2) or /gm (playername) (0/1/2)!");
                    } else {
                        // Holding utilisals.gamemode alone is not enough to change someone else's
                        // mode.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
                    }
                }

            }
        } else if (cmd.getName().equalsIgnoreCase("gmc")) {   //GMC
            // No arguments sets the sender to Creative; one argument sets that online player
            // instead, which also needs the others permission.
            if (p.hasPermission("utilisals.gamemode")) {
                if (args.length == 0) {
                    p.setGameMode(GameMode.CREATIVE);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your gamemode has been set to &bCreative"));
                    return true;
                } else if (args.length == 1) {
                    if (p.hasPermission("utilisals.gamemode.others")) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            String targetname = args[0];
                            // The typed name is echoed because there is no Player to take a name
                            // from.
                            p.sendMessage("§3The player '§b" + targetname + "§3' is not online.");
                            return true;
                        } else {
                            String playername = p.getName();
                            String targetname = target.getName();

                            target.setGameMode(GameMode.CREATIVE);
                            // The target's message names the sender, and the sender's message
                            // names the target by its actual name.
                            target.sendMessage("§3Your gamemode has been changed to §bCreative §3by §b" + playername + "§3!");
                            p.sendMessage("§3You've changed the gamemode of §b" + targetname + "§3 to §bCreative§3!");
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
                    }
                } else {
                    p.sendMessage("§3Use /gmc or /gmc (playername)");
                }
                // Reached after the others-permission denial or the usage line.
                return true;
            } else {
                // Without utilisals.gamemode nothing changes and the method falls through to the
                // final return.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
            }
        } else if (cmd.getName().equalsIgnoreCase("gms")) {   //GMS
            // Same structure as gmc but with Survival; the no-argument case here does not return
            // at once and reaches the return true below, which has the same effect.
            if (p.hasPermission("utilisals.gamemode")) {
                if (args.length == 0) {
                    p.setGameMode(GameMode.SURVIVAL);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your gamemode has been set to &bSurvival"));
                } else if (args.length == 1) {
                    if (p.hasPermission("utilisals.gamemode.others")) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            String targetname = args[0];
                            p.sendMessage("§3The player '§b" + targetname + "§3' is not online.");
                            return true;
                        } else {
                            String playername = p.getName();
                            String targetname = target.getName();

                            target.setGameMode(GameMode.SURVIVAL);
                            target.sendMessage("§3Your gamemode has been changed to §bSurvival §3by §b" + playername + "§3!");
                            p.sendMessage("§3You've changed the gamemode of §b" + targetname + "§3 to §bSurvival§3!");
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
                    }
                } else {
                    p.sendMessage("§3Use /gms or /gms (playername)");
                }
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
            }
        } else if (cmd.getName().equalsIgnoreCase("gma")) {  //GMA
            // Same structure as gms, setting Adventure.
            if (p.hasPermission("utilisals.gamemode")) {
                if (args.length == 0) {
                    p.setGameMode(GameMode.ADVENTURE);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your gamemode has been set to &bAdventure"));
                } else if (args.length == 1) {
                    if (p.hasPermission("utilisals.gamemode.others")) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            String targetname = args[0];
                            p.sendMessage("§3The player '§b" + targetname + "§3' is not online.");
                            return true;
                        } else {
                            String playername = p.getName();
                            String targetname = target.getName();

                            target.setGameMode(GameMode.ADVENTURE);
                            target.sendMessage("§3Your gamemode has been changed to §bAdventure §3by §b" + playername + "§3!");
                            p.sendMessage("§3You've changed the gamemode of §b" + targetname + "§3 to §bAdventure§3!");
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
                    }
                } else {
                    p.sendMessage("§3Use /gma or /gma (playername)");
                }
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
            }
        }
        // Reached after any gamemode branch and after a base-permission denial in gmc, gms or gma.
        return true;
    }
}
