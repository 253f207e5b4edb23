/*
 * Stores the player's current position as a named warp in Main.warps and saves it to the Main.warp
 * file. Each warp is kept as Warp.<name>.Location with integer X, Y and Z and the world name. The
 * warp command reads this layout back and delwarp removes it.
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

public class CommandSetwarp
        implements CommandExecutor {
    private Plugin instance = Main.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("setwarp")) {
            if (!p.hasPermission("utilisals.setwarp")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("Permission_Message")));
            } else if (args.length == 1) {
                // An existing warp with the same name is overwritten without a prompt, because
                // each set call replaces the value at its path.
                String warpname = args[0];
                // Block coordinates are stored, so fractional positions are floored to the
                // containing block; for example X = -3.4 becomes -4. Yaw and pitch are not kept.
                Main.warps.set("Warp." + warpname + ".Location.X", p.getLocation().getBlockX());
                Main.warps.set("Warp." + warpname + ".Location.Y", p.getLocation().getBlockY());
                Main.warps.set("Warp." + warpname + ".Location.Z", p.getLocation().getBlockZ());
                Main.warps.set("Warp." + warpname + ".Location.World", p.getWorld().getName());
                try {
                    // The save runs once, after all four set calls, so they are written together.
                    // A failing save is only logged, and the confirmation is still sent.
                    Main.warps.save(Main.warp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                p.sendMessage("§aWarp §6" + warpname + " §ahas been set");
            } else {
                p.sendMessage("§aUse /setwarp (warpname)");
            }
        }
        return true;
    }
}
