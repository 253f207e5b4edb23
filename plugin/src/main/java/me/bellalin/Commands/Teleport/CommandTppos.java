/*
 * Teleports the sender to typed coordinates for /tppos (x) (y) (z) in the world they are already
 * in, keeping their yaw and pitch. All three values are parsed as doubles, so decimals work, and
 * any value that cannot be parsed brings up the usage line.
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
 * Handles /tppos: takes the sender to the given coordinates in their own world, keeping where they look.
 */
public class CommandTppos implements CommandExecutor {
	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tppos")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("utilisals.tppos")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
			else if (args.length != 3) {
				p.sendMessage("§3Use /tppos (x) (y) (z)");
			}
			else {
				// All three values are parsed before the teleport, so a bad z leaves the player
				// where they are.
				try {
					double x = Double.parseDouble(args[0]);
					double y = Double.parseDouble(args[1]);
					double z = Double.parseDouble(args[2]);
					Location here = p.getLocation();
					// Yaw and pitch are copied from the current location so the view direction
					// does not reset.
					p.teleport(new Location(p.getWorld(), x, y, z, here.getYaw(), here.getPitch()));
					// Doubles are printed as doubles, so args 100 64.5 -20 show as 100.0, 64.5,
					// -20.0.
					p.sendMessage("§3Teleported to §b" + x + ", " + y + ", " + z);
				}
				catch (NumberFormatException e) {
					p.sendMessage("§3Use /tppos (x) (y) (z)");
				}
			}
		}
		return true;
	}
}
