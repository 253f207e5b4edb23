/*
 * Handles the ban command. The first argument names an online player and any further words form
 * the reason; the player is kicked with that reason, flagged as banned and announced to the whole
 * server. The console skips the permission check and is named "console" in the texts, while a
 * player needs the ban permission and is named by sender name. Both branches use Reason for the
 * text and the plugin config for the not-found and permission replies.
 */
package me.bellalin.Commands.Bans;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandBan implements CommandExecutor{

    /**
     * Plugin handle fetched when the executor is built, used only to read reply texts from its
     * config.
     */
    private Plugin instance = Main.getInstance();

    /**
     * Builds the reason from every argument after the player name, joined with single spaces and
     * trimmed, then turns & color codes into section-sign codes. For args ["Steve", "&cGriefing",
     * "spawn"] the result is "§cGriefing spawn"; with only a name it falls back to the fixed
     * default text.
     */
    public String Reason(String[] args){
        StringBuilder sb = new StringBuilder();
        // Starts at 1 because index 0 holds the target name.
        for(int i=1; i<args.length;i++){
            sb.append(args[i]); sb.append(" ");
        }
        String s = sb.toString().trim();
        // The regex matches a typed backslash followed by n, so a reason can break onto a new line
        // on the kick screen.
        s = s.replaceAll("\\\\n","\n");

        if (s.isEmpty()){
            return "The Ban Hammer has spoken!";
        } else {
            return ChatColor.translateAlternateColorCodes('&',s);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Null for the console, which takes the branch below.
        Player p = sender instanceof Player ? (Player) sender : null;
        if (cmd.getName().equalsIgnoreCase("ban")) {
            if (!(sender instanceof Player)) {
                //IF SENDER IS CONSOLE
                if (args.length > 0) {
                    String reason = Reason(args);
                    // Only online players are found, so an offline name gets the No_Player reply.
                    Player target = Bukkit.getServer().getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
                    } else {
                        // An already banned player is neither kicked nor announced again.
                        if (!target.isBanned()) {
                            // The kick screen shows the reason, and the ban flag is set right
                            // after the kick.
                            target.kickPlayer("§aYou are banned for: '§f" + reason + "§a' by §econsole!");
                            target.setBanned(true);
                            Bukkit.broadcastMessage("§a" + target.getName() + " §ehas been banned for §a" + reason + "§e by §aconsole!");
                        } else {
                            sender.sendMessage("§eThat player is already banned!");
                        }
                    }
                } else {
                    sender.sendMessage("§eUse /ban (playername) (reason)");
                }
            } else {
                //IF SENDER IS PLAYER
                //CHECK PERMISSIONS
                if (!p.hasPermission("utilisals.ban")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
                } else {
                    if (args.length > 0) {
                        String reason = Reason(args);
                        // The kick and broadcast text below name the player who issued the command.
                        String by = sender.getName();
                        Player target = Bukkit.getServer().getPlayer(args[0]);
                        if (target == null) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
                        } else {
                            if (!target.isBanned()) {
                                target.kickPlayer("§aYou are banned for: '§f" + reason + "§a' by §e" + by + "!");
                                target.setBanned(true);
                                Bukkit.broadcastMessage("§a" + target.getName() + " §ehas been banned for §a" + reason + "§e by §a" + by + "!");
                            } else {
                                sender.sendMessage("§eThat player is already banned!");
                            }
                        }
                    } else {
                        p.sendMessage("§eUse /ban (playername) (reason)");
                    }
                }
            }
        }
        // Always true, so every error path relies on its own reply rather than Bukkit's usage
        // text.
        return true;
    }
}
