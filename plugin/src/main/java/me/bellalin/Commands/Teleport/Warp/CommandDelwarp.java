/*
 * Removes a named warp from the shared Main.warps configuration and writes the change to the
 * Main.warp file at once, so the deletion lasts past a restart. It works on the same Warp.<name>
 * key layout that the setwarp command writes and the warp command reads.
 */
package me.bellalin.Commands.Teleport.Warp;

import java.io.IOException;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandDelwarp
        implements CommandExecutor {
    private Plugin instance = Main.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // A non-player sender gets the No_Player message.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("delwarp")) {
            if (!p.hasPermission("utilisals.delwarp")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("Permission_Message")));
            } else if (args.length == 1) {
                String warpname = args[0];
                // A warp exists if anything is stored under Warp.<name>. Names are used as typed,
                // so a name containing a dot addresses a nested path.
                if (Main.warps.get("Warp." + warpname) != null) {
                    // Setting the section to null removes the whole subtree, including its
                    // Location X, Y, Z and World entries.
                    Main.warps.set("Warp." + warpname, null);
                    try {
                        // A failed save is only printed to the log. The in-memory removal stays,
                        // and the player is still told the warp was deleted.
                        Main.warps.save(Main.warp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage("§a Warp §6" + warpname + " §ahas been deleted");
                } else {
                    p.sendMessage("§aThat Warp doesn't exist");
                }
            } else {
                p.sendMessage("§aUse /delwarp (warpname)");
            }
        }
        // Every path returns true, so Bukkit never adds the plugin.yml usage text for this
        // command.
        return true;
    }
}
