/*
 * Teleports a player to a stored warp, or lists the available warps when the name is unknown or
 * the command does not get exactly one argument. It reads the Warp.<name>.Location entries that
 * setwarp writes into the shared Main.warps configuration. It then rebuilds a Location in the
 * named world and teleports the player there. The listing walks the direct children of the Warp
 * section and joins their names with coloured commas.
 */
package me.bellalin.Commands.Teleport.Warp;

import java.util.Set;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandWarp implements CommandExecutor {
    private Plugin instance = Main.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("warp")) {
            if (!p.hasPermission("utilisals.warp")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("Permission_Message")));
            } else if (args.length == 1) {
                String warpname = args[0];
                if (Main.warps.get("Warp." + warpname) != null) {
                    // The world name and coordinates are read back from the same paths setwarp
                    // writes to.
                    String w = Main.warps.getString("Warp." + warpname + ".Location.World");
                    // The values are cast to Integer because setwarp stores block coordinates as
                    // ints. The resulting Location sits on the block's corner: a stored X of 10
                    // teleports to x = 10.0, not the block centre 10.5.
                    int xc = (Integer) Main.warps.get("Warp." + warpname + ".Location.X");
                    int yc = (Integer) Main.warps.get("Warp." + warpname + ".Location.Y");
                    int zc = (Integer) Main.warps.get("Warp." + warpname + ".Location.Z");
                    // The world is looked up by its stored name at teleport time, not when the
                    // warp is set.
                    Location loc = new Location(Bukkit.getServer().getWorld(w), xc, yc, zc);
                    p.teleport(loc);
                    p.sendMessage("§aTeleporting...");
                } else {
                    p.sendMessage("§cThat Warp doesn't exist");
                    String warplist = "";
                    // Any value under Warp counts as present here, and only then are its child
                    // keys read.
                    if (Main.warps.getString("Warp") != null) {
                        Set<String> warpnames = Main.warps.getConfigurationSection("Warp").getKeys(false);
                        // getKeys(false) yields only the direct warp names, not their Location
                        // subkeys. The first name gets a leading " §a" and each later one follows
                        // "§2, §a"; for warps a and b the line becomes " §aa§2, §ab".
                        for (String s : warpnames) {
                            if (warplist == "") {
                                warplist = " §a" + s;
                                continue;
                            }
                            warplist = warplist + "§2, §a" + s;
                        }
                        p.sendMessage("§f§l§m-------§r§3 Our Warps §f§l§m-------");
                        p.sendMessage(warplist);
                        p.sendMessage("§eUse /warp (warpname) to teleport to a warp!");
                        // Returning false makes Bukkit also send the command's usage text from
                        // plugin.yml after the list.
                        return false;
                    }
                    p.sendMessage("There are no warps available");
                }
            } else {
                // With zero arguments or more than one, the same listing runs without the "doesn't
                // exist" line.
                String warplist = "";
                if (Main.warps.getString("Warp") != null) {
                    Set<String> warpnames = Main.warps.getConfigurationSection("Warp").getKeys(false);
                    for (String s : warpnames) {
                        if (warplist == "") {
                            warplist = " §a" + s;
                            continue;
                        }
                        warplist = warplist + "§2, §a" + s;
                    }
                    p.sendMessage("§f§l§m-------§r§3 Our Warps §f§l§m-------");
                    p.sendMessage(warplist);
                    p.sendMessage("§eUse /warp (warpname) to teleport to a warp!");
                    return false;
                }
                p.sendMessage("There are no warps available");
            }
        }
        return true;
    }
}
