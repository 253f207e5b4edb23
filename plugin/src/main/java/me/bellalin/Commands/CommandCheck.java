/*
 * Shows a player's saved stats from Main.stats to any sender with utilisals.stats, console
 * included. With exactly one argument, that name is used as the key under "Player."; if nothing is
 * stored there a notice is sent. Otherwise the online or offline status comes from
 * Main.onlineplayers, an online player is first passed to Main.setPlayerStats, and then ten stored
 * fields are read and printed. Any other argument count gets the usage line.
 */
package me.bellalin.Commands;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandCheck implements CommandExecutor {

    /**
     * Fetched from Main when the executor is constructed; only its config is used, to read the
     * Permission_Message text.
     */
    private Plugin instance = Main.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // The console may run this too.

        if (cmd.getName().equalsIgnoreCase("check")) {
            if (!sender.hasPermission("utilisals.stats")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , instance.getConfig().getString("Permission_Message")));
            } else {
                if (args.length == 1) {

                    // Null when no online player matches the name; it is only used in the online
                    // branch below.
                    Player t = Bukkit.getServer().getPlayer(args[0]);


                    // A null result for the player's path takes the no-stats branch, so nothing
                    // below runs for unknown names.
                    if (Main.stats.getString("Player." + args[0]) == null) {
                        sender.sendMessage("§eThere are no stats available for player §a" + args[0]);

                    } else {

                        // The status test uses the raw typed argument, so the name must appear in
                        // Main.onlineplayers exactly as typed.
                        if (Main.onlineplayers.contains(args[0])) {
                            sender.sendMessage("Status: §2ONLINE");
                                try {
                                    // An IOException from this call only prints its stack trace;
                                    // the stored values are still read and shown.
                                    Main.setPlayerStats(t);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                        } else {
                            sender.sendMessage("Status: §4OFFLINE");
                        }

                        // Each cast unboxes the stored object, so the value must be of exactly
                        // that boxed type (String, Double, Integer or Long). An Integer stored
                        // under Health, for example, throws ClassCastException, and a missing
                        // numeric key throws NullPointerException.
                        String name = (String) Main.stats.get("Player." + args[0] + ".Playername");
                        double health = (double) Main.stats.get("Player." + args[0] + ".Health");
                        double maxhealth = (double) Main.stats.get("Player." + args[0] + ".MaxHealth");
                        int foodlevel = (int) Main.stats.get("Player." + args[0] + ".Foodlevel");
                        int level = (int) Main.stats.get("Player." + args[0] + ".Level");
                        long firstplayed = (long) Main.stats.get("Player." + args[0] + ".Firstplayed");
                        String world = (String) Main.stats.get("Player." + args[0] + ".World");
                        int posx = (int) Main.stats.get("Player." + args[0] + ".Location.X");
                        int posy = (int) Main.stats.get("Player." + args[0] + ".Location.Y");
                        int posz = (int) Main.stats.get("Player." + args[0] + ".Location.Z");

                        // Firstplayed is read as epoch milliseconds; for example 86400000 prints
                        // as 00:00:00 02/01/70 when the server's default time zone is UTC.
                        DateFormat df = new SimpleDateFormat("HH:mm:ss dd/MM/yy");

                        sender.sendMessage("§6Playername: §a" + name);
                        sender.sendMessage("§6Health: §a" + health + "§e/§a" + maxhealth);
                        // The food maximum of 20 is fixed in the text, not read from storage.
                        sender.sendMessage("§6Foodlevel: §a" + foodlevel + "§e/§a20");
                        sender.sendMessage("§6Level: §a" + level);
                        sender.sendMessage("§6Firstplayed: §a" + df.format(new Date(firstplayed)));
                        sender.sendMessage("§6World: §a" + world);
                        sender.sendMessage("§6Location: X: §a" + posx + " §eY: §a" + posy + " §eZ: §a" + posz);
                        return true;
                    }
                } else {
                    sender.sendMessage("§eUse /check (playername) or /info (playername)");
                }
            }
        }
        // Returning true on every path keeps the server from printing the command's own usage
        // text.
        return true;
    }
}
