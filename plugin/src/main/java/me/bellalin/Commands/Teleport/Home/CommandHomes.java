/*
 * Lets a sender with the homes permission list the home names of another player who is online. The
 * names come from the shared configuration kept by the sethome command, as the direct child keys
 * under that player's name, and are joined into one colored line. Exactly one argument is
 * accepted; any other count gets a usage line.
 */
package me.bellalin.Commands.Teleport.Home;

import java.util.Set;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHomes implements CommandExecutor{
    private org.bukkit.plugin.Plugin instance = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {

        // The console may list homes too.
        if (cmd.getName().equalsIgnoreCase("homes")) {
            if (!sender.hasPermission("utilisals.homes")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
            } else {

                //1 ARG
                if (args.length == 1) {
                    // Only online players are found, so an offline player's stored homes cannot be
                    // listed here.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target != null) {

                        // The player's section exists once they have set any home.
                        if (CommandSetHome.cfg.getString(target.getName() + ".") != null) {
                            // Only the direct child keys are taken, so the list holds home names,
                            // not coordinates.
                            Set<String> homenames = CommandSetHome.cfg.getConfigurationSection(target.getName() + ".").getKeys(false);

                            //String met home namen maken
                            String homelist = "";
                            for (String s : homenames) {
                                // The first name gets a leading space and no comma; each later one
                                // is prefixed with a comma.
                                if (homelist == "") {
                                    homelist = " §a" + s;
                                } else {
                                    homelist = homelist + "§2, §a" + s;
                                }
                            }
                            //ALLE HOMES SENDEN
                            sender.sendMessage("§3§l§m------§b §r§b" + target.getName() + " his Homes §3§l§m------");
                            sender.sendMessage(homelist);
                            sender.sendMessage("§eUse /hometp (playername) (homename) to teleport to that home of that player!");
                            return true;
                        } else {
                            sender.sendMessage("§aThat player doesn't have any homes!");
                            return true;
                        }
                    } else {
                        //Speler bestaat niet
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
                    }
                }

                //Geen ARGS
                if (args.length == 0) {
                    sender.sendMessage("§eUse /homes (playername)");
                }

                //2 or more args
                if (args.length > 1) {
                    sender.sendMessage("§eUse /homes (playername)");
                }

            }
        }
        // The paths that send a refusal, a not-found text or a usage line end here with false, so
        // Bukkit can add its own usage text after them.
        return false;
    }
    }
