/*
 * Moves a player straight up or down to the highest block in their column for /top, keeping x, z,
 * yaw and pitch. Senders that are not players get the config's No_Player message, and the command
 * takes no arguments.
 */
package me.bellalin.Commands.Teleport;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /top: takes the sender up to the highest block at their x and z.
 */
public class CommandTop implements CommandExecutor {
	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("top")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("utilisals.top")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
			else if (args.length != 0) {
				p.sendMessage("§3Use /top");
			}
			else {
				Location loc = p.getLocation();
				// Only Y changes. For example, standing at x 10.3, z -4.7 with the highest block
				// at 70 sets Y to 70, while X and Z keep their fractions.
				loc.setY(p.getWorld().getHighestBlockYAt(loc.getBlockX(), loc.getBlockZ()));
				// The same Location object is reused, so the yaw and pitch from getLocation carry
				// over.
				p.teleport(loc);
				p.sendMessage("§3Teleported to the top");
			}
		}
		return true;
	}
}
