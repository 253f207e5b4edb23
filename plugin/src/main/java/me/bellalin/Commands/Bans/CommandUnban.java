/*
 * Handles the unban command, the counterpart of the ban command. The first argument names the
 * player, looked up among offline players too, and the rest forms a reason that appears only in
 * the server-wide broadcast. The console skips the permission check and is named "console"; a
 * player needs the unban permission and is named by sender name. Both branches share Reason and
 * read the not-found and permission texts from the plugin config.
 */
package me.bellalin.Commands.Bans;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandUnban implements CommandExecutor{

    private Plugin instance = Main.getInstance();

    /**
     * Same joining as the ban command: arguments after index 0 with single spaces, a typed
     * backslash-n made into a line break and & codes translated. "/unban Steve" on its own gives
     * the default "Unbanned!".
     */
    public String Reason(String[] args){
        StringBuilder sb = new StringBuilder();
        for(int i=1; i<args.length;i++){
            sb.append(args[i]); sb.append(" ");
        }
        String s = sb.toString().trim();
        s = s.replaceAll("\\\\n","\n");

        if (s.isEmpty()){
            return "Unbanned!";
        } else {
            return ChatColor.translateAlternateColorCodes('&',s);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Null for the console, which takes the branch below.
        Player p = sender instanceof Player ? (Player) sender : null;
        if (cmd.getName().equalsIgnoreCase("unban")) {
            if (!(sender instanceof Player)) {
                //IF SENDER IS CONSOLE
                if (args.length > 0) {
                    String reason = Reason(args);
                    // A banned player has been kicked, so the lookup takes offline players too.
                    OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[0]);
                    // When the lookup gives null, the No_Player text from the config is sent and
                    // nothing changes.
                    if (target == null) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
                    } else {
                        // Only a banned player is changed; otherwise the sender is told and
                        // nothing is broadcast.
                        if (target.isBanned()) {
                            // The flag is cleared without the player having to be online.
                            target.setBanned(false);
                            Bukkit.broadcastMessage("§a" + target.getName() + " §ehas been unbanned for §a" + reason + "§e by §aconsole!");
                        } else {
                            sender.sendMessage("§eThat player is not banned!");
                        }
                    }
                } else {
                    sender.sendMessage("§eUse /unban (playername) (reason)");
                }
            } else {
                //IF SENDER IS PLAYER
                //CHECK PERMISSIONS
                if (!p.hasPermission("utilisals.unban")) {
                    // A player without the unban permission gets the configured refusal and
                    // nothing is looked up.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
                } else {
                    if (args.length > 0) {
                        String reason = Reason(args);
                        // The broadcast names the player who issued the command.
                        String by = sender.getName();
                        OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[0]);
                        if (target == null) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
                        } else {
                            if (target.isBanned()) {
                                target.setBanned(false);
                                Bukkit.broadcastMessage("§a" + target.getName() + " §ehas been unbanned for §a" + reason + "§e by §a" + by + "!");
                            } else {
                                sender.sendMessage("§eThat player is not banned!");
                            }
                        }
                    } else {
                        p.sendMessage("§eUse /unban (playername) (reason)");
                    }
                }
            }
        }
        // Always true, so Bukkit's usage text is never shown; the usage line above is sent by
        // hand.
        return true;
    }
}
